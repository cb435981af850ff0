/*
 * Integer resource identifiers for two navigation graphs, held as constants.
 */
package app.nav;

public abstract class NavIds {
    public static final int aboutlibs_navigation = 2131820544;
    public static final int mn_vbc_mobile_navigation;

    static {
        mn_vbc_mobile_navigation = 2131820556;
    }
}
