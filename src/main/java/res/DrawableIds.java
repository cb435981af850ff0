package res;

/** Background remover drawables read through this holder. */
public final class DrawableIds {
    public static final int mn_br_button_italic_text = R.drawable.mn_br_button_italic_text;
    public static final int mn_br_button_italic_text_selected = R.drawable.mn_br_button_italic_text_selected;
    public static final int mn_br_button_style_bold = R.drawable.mn_br_button_style_bold;
    public static final int mn_br_button_style_bold_selected = R.drawable.mn_br_button_style_bold_selected;

    private DrawableIds() {
    }
}
