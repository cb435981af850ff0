package res;

/** Background remover strings read through this holder. */
public final class Strings {
    public static final int br_general_exception = R.string.br_general_exception;

    private Strings() {
    }
}
