package res;

/** Colours the background-blur activity uses. */
public final class Colors {
    private Colors() {
    }

    public static final int mn_bb_button_bg = R.color.mn_bb_button_bg;
}
