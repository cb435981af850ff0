/*
 * Re-exports two string resource ids of the body editor module as constants of core.Strings.
 */
package core;

import org.greenrobot.body_editor.R;

/** Ids of the body editor's string resources, under the names its code uses. */
public final class Strings {
    /**
     * Holds only constants, so it is never instantiated.
     */
    private Strings() {
    }

    public static final int be_rewarded_save_desc_without_ads = R.string.be_rewarded_save_desc_without_ads;
    public static final int be_rewarded_save_desc_without_subs = R.string.be_rewarded_save_desc_without_subs;
}
