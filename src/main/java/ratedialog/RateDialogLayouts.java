package ratedialog;

import org.greenrobot.rate.R;

/** The rate dialog layout, as rate.RateDialogBinding inflates it. */
public final class RateDialogLayouts {
    private RateDialogLayouts() {
    }

    public static final int mn_rate_fragment_rate_dialog = R.layout.mn_rate_fragment_rate_dialog;
}
