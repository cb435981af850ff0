/*
 * Copies one layout id from the tutorial R class into a constant.
 */
package tutorial;

/** The tutorial's default next-button layout. */
public abstract class LayoutIds {
    public static final int mn_tut_layout_next_button = R.layout.mn_tut_layout_next_button;
}
