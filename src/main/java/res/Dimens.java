package res;

/** Dimensions the background-blur home screen uses. */
public final class Dimens {
    private Dimens() {
    }

    public static final int mn_bb_control_top_padding = R.dimen.mn_bb_control_top_padding;
}
