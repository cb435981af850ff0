package resources;

/** Colours the body-resizer activity uses. */
public final class ColorIds {
    private ColorIds() {
    }

    public static final int mn_bd_button = R.color.mn_bd_button;
    public static final int mn_bd_banner_border = R.color.mn_bd_banner_border;
}
