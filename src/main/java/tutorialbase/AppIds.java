/*
 * Copies two view ids from tutorial.R into constants for the tutorialbase package.
 */
package tutorialbase;

import tutorial.R;

/** View ids of the base tutorial layout. */
public abstract class AppIds {
    public static final int tut_root_layout = R.id.tut_root_layout;
    public static final int nextButtonLayout = R.id.nextButtonLayout;
}
