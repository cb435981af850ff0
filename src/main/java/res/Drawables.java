package res;

/** Drawables the background-blur home screen uses. */
public final class Drawables {
    private Drawables() {
    }

    public static final int mn_bb_animate_stot = R.drawable.mn_bb_animate_stot;
}
