package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvovo.android.cameraapp.R;

/**
 * ViewBinding facade for `activity_first.xml`.
 * ---------------------------------------------------------------------------
 * * PURPOSE:
 * Exposes typed references to views in `activity_first.xml` instead of
 * `findViewById`.
 * * PROVIDES:
 * - root  : The main container of the layout.
 * - icon  : ImageView `imageView6`.
 * - splashBackground : ImageView for the splash background.
 * - titleText : TextView `textView10`.
 * - versionText: TextView for the version info text.
 */
public final class ActivityFirstBinding implements ViewBinding {
    /**
     * The root view of this layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The ImageView `imageView6`.
     */
    @NonNull
    public final ImageView icon;

    /**
     * The splash background ImageView.
     */
    @NonNull
    public final ImageView splashBackground;

    /**
     * The TextView `textView10`.
     */
    @NonNull
    public final TextView titleText;

    /**
     * The TextView for the version information.
     */
    @NonNull
    public final TextView versionText;

    /**
     * Private, so every instance comes from bind(), which has already checked that all four views
     * exist.
     */
    private ActivityFirstBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon, @NonNull ImageView splashBg, @NonNull TextView titleText, @NonNull TextView versionText) {
        this.rootView = rootView;
        this.icon = icon;
        this.splashBackground = splashBg;
        this.titleText = titleText;
        this.versionText = versionText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFirstBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFirstBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so the returned view is this layout's root and
        // not the parent. A non-null parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.activity_first, parent, false);
        // If attachToParent is true, parent must be non-null, or addView is called on null and
        // throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFirstBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block while id still holds that lookup's id. The
        // exception below then names the first missing view, in lookup order.
        missingId:
        {
            // Find child views using their R.id constants.
            id = R.id.imageView6;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.iv_splash_bg;
            ImageView splashBg = ViewBindings.findChildViewById(rootView, id);
            if (splashBg == null) {
                break missingId;
            }

            id = R.id.textView10;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.tv_version_info;
            TextView versionText = ViewBindings.findChildViewById(rootView, id);
            if (versionText == null) {
                break missingId;
            }

            // The cast runs only after all four children are found. A root that is not a
            // ConstraintLayout throws ClassCastException here, not the missing-view exception.
            return new ActivityFirstBinding((ConstraintLayout) rootView, icon, splashBg, titleText, versionText);
        }
        // Reached only through a break. This turns the failing numeric id into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
