package res;

/** Background remover colours read through this holder. */
public final class ColorIds {
    public static final int mn_br_common_purple = R.color.mn_br_common_purple;
    public static final int mn_br_native_border = R.color.mn_br_native_border;
    public static final int mn_br_txt_light = R.color.mn_br_txt_light;
    public static final int textColor1 = R.color.textColor1;
    public static final int textColor3 = R.color.textColor3;
    public static final int textColor4 = R.color.textColor4;
    public static final int textColor5 = R.color.textColor5;
    public static final int textColor6 = R.color.textColor6;
    public static final int textColor7 = R.color.textColor7;
    public static final int textColor8 = R.color.textColor8;
    public static final int textColor9 = R.color.textColor9;

    private ColorIds() {
    }
}
