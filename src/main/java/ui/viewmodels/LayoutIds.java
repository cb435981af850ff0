/*
 * Copies the body editor's layout ids from its R class into constants: activities, fragments,
 * dialogs and list items, each paired with a purple variant where one exists. The private
 * constructor keeps the class a holder of constants only, with no instances.
 */
package ui.viewmodels;

import org.greenrobot.body_editor.R;

/** Ids of the body editor's layout resources, under the names its code uses. */
public final class LayoutIds {
    private LayoutIds() {
    }

    public static final int activity_body_editor = R.layout.activity_body_editor;
    public static final int be_activity_body_editor_purple = R.layout.be_activity_body_editor_purple;
    public static final int be_fragment_editor = R.layout.be_fragment_editor;
    public static final int be_fragment_editor_purple = R.layout.be_fragment_editor_purple;
    public static final int be_fragment_result = R.layout.be_fragment_result;
    public static final int be_fragment_result_purple = R.layout.be_fragment_result_purple;
    public static final int be_fragment_rewarded_ad_dialog = R.layout.be_fragment_rewarded_ad_dialog;
    public static final int be_fragment_select_photo_source = R.layout.be_fragment_select_photo_source;
    public static final int be_fragment_select_sticker = R.layout.be_fragment_select_sticker;
    public static final int be_fragment_sticker_bottom_sheet_dialog = R.layout.be_fragment_sticker_bottom_sheet_dialog;
    public static final int be_item_category_list = R.layout.be_item_category_list;
    public static final int be_item_category_list_purple = R.layout.be_item_category_list_purple;
    public static final int be_item_our_app = R.layout.be_item_our_app;
    public static final int be_item_sticker = R.layout.be_item_sticker;
}
