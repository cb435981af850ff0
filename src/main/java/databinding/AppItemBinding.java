/*
 * View binding for the mn_bd_item_app layout. inflate builds the view tree and hands it to bind,
 * which finds the icon and name views and fails on the first missing id. itemLayout needs no
 * lookup, because it is the root view itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import resources.R;

/** Binds mn_bd_item_app. */
public final class AppItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView appIcon;

    @NonNull
    public final TextView appName;

    /**
     * Always the same object as the root view.
     */
    @NonNull
    public final LinearLayout itemLayout;

    private AppItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView appIcon, @NonNull TextView appName, @NonNull LinearLayout itemLayout) {
        this.rootView = rootView;
        this.appIcon = appIcon;
        this.appName = appName;
        this.itemLayout = itemLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added by hand below; attachToParent true with a null parent
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.mn_bd_item_app, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppItemBinding bind(@NonNull View rootView) {
        // id holds the current lookup, so the exception names the first missing view.
        int id;
        // Each failed lookup breaks to the one throw after the block.
        missingId: {
            id = R.id.appIcon;
            ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
            if (appIcon == null) {
                break missingId;
            }

            id = R.id.appName;
            TextView appName = ViewBindings.findChildViewById(rootView, id);
            if (appName == null) {
                break missingId;
            }

            // The root is passed twice, as root and as itemLayout; it must be a LinearLayout or
            // the cast throws ClassCastException.
            return new AppItemBinding((LinearLayout) rootView, appIcon, appName, (LinearLayout) rootView);
        }
        // Reached only by a break from the block above.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
