/*
 * Holds one string id, be_makeup, copied from the body editor's R class.
 */
package ui.viewmodels;

import org.greenrobot.body_editor.R;

/** Ids of the body editor's string resources, under the names its code uses. */
public final class EditorLayoutIds {
    private EditorLayoutIds() {
    }

    public static final int be_makeup = R.string.be_makeup;
}
