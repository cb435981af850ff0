/*
 * Re-exports two navigation graph ids from R.navigation under the same names.
 */
package galnorio;

public abstract class Navigation {
  public static final int aboutlibs_navigation = R.navigation.aboutlibs_navigation;
  public static final int orm_nav_main = R.navigation.orm_nav_main;
}
