package res;

/** Background remover fonts read through this holder. */
public final class FontIds {
    public static final int mn_font_extrabold = R.font.mn_font_extrabold;
    public static final int mn_font_medium = R.font.mn_font_medium;

    private FontIds() {
    }
}
