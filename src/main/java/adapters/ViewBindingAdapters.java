/*
 * A static helper that sets a view's selected state, so that layout selectors can draw the chosen
 * option.
 */
package adapters;

import android.view.View;

/** Binding adapters of the background remover's editor layouts. */
public final class ViewBindingAdapters {
    private ViewBindingAdapters() {
    }

    /** Marks the option that is on; the layouts' selectors draw it. */
    public static void setSelected(View view, boolean selected) {
        view.setSelected(selected);
    }
}
