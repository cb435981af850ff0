/*
 * Holds one boolean flag, false until set, kept by the ViewModel across configuration changes.
 */
package ui.viewmodels;

import androidx.lifecycle.ViewModel;

public final class FlagViewModel extends ViewModel {
    private boolean enabled;

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
