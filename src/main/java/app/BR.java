/*
 * Re-exports two data-binding variable ids, so code that uses the BR names resolves to the same
 * ints.
 */
package app;

import res.DataBindingIds;

/** The same data-binding variable ids as res.DataBindingIds, under the compiler's BR names. */
public final class BR {
    public static final int all = DataBindingIds._all;
    public static final int viewModel = DataBindingIds.viewModel;

    private BR() {
    }
}
