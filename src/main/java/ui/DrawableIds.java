/*
 * Copies the selected and unselected gender background drawable ids into constants; the class has
 * no instances.
 */
package ui;

import org.greenrobot.body_editor.R;

/** Ids of the body editor's drawable resources, under the names its code uses. */
public final class DrawableIds {
    private DrawableIds() {
    }

    public static final int be_bg_gender_selected = R.drawable.be_bg_gender_selected;
    public static final int be_bg_gender_unselected = R.drawable.be_bg_gender_unselected;
}
