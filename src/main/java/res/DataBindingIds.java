package res;

/** Data-binding variable ids of the background remover's editor layouts (what the data-binding compiler's BR holds). */
public final class DataBindingIds {
    public static final int _all = 0;
    public static final int viewModel = 25;

    private DataBindingIds() {
    }
}
