/*
 * Copies three color ids from the body editor's R class into constants; the private constructor
 * keeps the class from being instantiated.
 */
package ui;

import org.greenrobot.body_editor.R;

/** Ids of the body editor's color resources, under the names its code uses. */
public final class ColorIds {
    private ColorIds() {
    }

    public static final int be_native_border = R.color.be_native_border;
    public static final int be_selected_gender_text_color = R.color.be_selected_gender_text_color;
    public static final int be_unselected_gender_text_color = R.color.be_unselected_gender_text_color;
}
