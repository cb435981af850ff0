package res;

/** Background remover styles read through this holder. */
public final class StyleIds {
    public static final int DialogTheme = R.style.DialogTheme;

    private StyleIds() {
    }
}
