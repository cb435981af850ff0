/*
 * Copies two style ids from the body editor's R class into constants of a class that cannot be
 * instantiated.
 */
package ui;

import org.greenrobot.body_editor.R;

/** Ids of the body editor's style resources, under the names its code uses. */
public final class StyleIds {
    private StyleIds() {
    }

    public static final int Be_BottomSheetDialog = R.style.Be_BottomSheetDialog;
    public static final int BeCustomBottomSheet = R.style.BeCustomBottomSheet;
}
