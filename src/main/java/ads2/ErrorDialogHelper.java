/*
 * Singleton that shows an OK-only alert reporting that data could not be fetched, doing nothing
 * when the context is null or its activity is gone.
 */
package ads2;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public final class ErrorDialogHelper {
    public static final ErrorDialogHelper INSTANCE = new ErrorDialogHelper();

    private ErrorDialogHelper() {
    }

    public final void showFetchError(Context context) {
        if (context == null || AdUtils.isActivityGone(context)) {
            return;
        }
        new AlertDialog.Builder(context)
                .setMessage(StringRes.qw_cmn_error_fetch_data)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
