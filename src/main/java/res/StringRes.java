package res;

/** Aging strings read through this holder. */
public final class StringRes {
    public static final int ag_model_load_fail = R.string.ag_model_load_fail;

    private StringRes() {
    }
}
