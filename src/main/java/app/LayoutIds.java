/*
 * Copies background remover layout ids into public constants of this package. The values are R's
 * own, so inflating with either name gives the same layout.
 */
package app;

/** Background remover layouts read through this holder. */
public final class LayoutIds {
    public static final int activity_background_remover = R.layout.activity_background_remover;
    public static final int br_activity_background_remover_purple = R.layout.br_activity_background_remover_purple;
    public static final int br_fragment_editor = R.layout.br_fragment_editor;
    public static final int br_fragment_home = R.layout.br_fragment_home;
    public static final int br_fragment_home_purple = R.layout.br_fragment_home_purple;
    public static final int br_fragment_result = R.layout.br_fragment_result;

    private LayoutIds() {
    }
}
