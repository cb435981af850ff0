package res;

/** Background remover layouts read through this holder. */
public final class LayoutIds {
    public static final int br_dialog_source = R.layout.br_dialog_source;
    public static final int br_fragment_editor = R.layout.br_fragment_editor;
    public static final int br_fragment_text_editor = R.layout.br_fragment_text_editor;
    public static final int br_item_bg = R.layout.br_item_bg;
    public static final int br_item_color = R.layout.br_item_color;
    public static final int br_item_font_list = R.layout.br_item_font_list;
    public static final int br_item_our_app = R.layout.br_item_our_app;
    public static final int mn_br_fragment_change_background_dialog = R.layout.mn_br_fragment_change_background_dialog;
    public static final int mn_br_fragment_editor_purple = R.layout.mn_br_fragment_editor_purple;
    public static final int mn_br_fragment_result_our_apps = R.layout.mn_br_fragment_result_our_apps;

    private LayoutIds() {
    }
}
