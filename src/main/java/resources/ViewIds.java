package resources;

/** Background remover destination ids read through this holder. */
public final class ViewIds {
    public static final int editor = R.id.editor;

    private ViewIds() {
    }
}
