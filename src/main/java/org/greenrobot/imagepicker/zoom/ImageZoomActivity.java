/*
 * Shows one image URI full screen in a zoomable view. Callers build the launch intent through
 * Companion.createIntent. onCreate reads the URI, finishes if none is found, and binds the layout.
 * It then postpones the shared-element enter transition and loads the image with Glide.
 * ImageLoadListener calls ReloadCallback on success or failure, which resumes the transition.
 * onSaveInstanceState stores the URI under the same key, so a recreated activity reads it back
 * from its saved state.
 */
package org.greenrobot.imagepicker.zoom;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import imagepicker.R;

import imagepickerbinding.ActivityZoomOutBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

public final class ImageZoomActivity extends AppCompatActivity {

    public static final Companion Companion = new Companion(null);
    private ActivityZoomOutBinding binding;
    private Uri imageUri;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Intent createIntent(Context context, Uri uri) {
            Intent intent = new Intent(context, ImageZoomActivity.class);
            // This key must match the one read in readUriFromExtras and written in
            // onSaveInstanceState.
            intent.putExtra("EXTRA_URI", uri);
            return intent;
        }
    }

    /**
     * Adapts the resume step to the Kotlin Function0 that ImageLoadListener invokes; it returns
     * Unit as Function0 requires.
     */
    final class ReloadCallback extends Lambda implements Function0 {
        ReloadCallback() {
            super(0);
        }

        @Override
        public Object invoke() {
            reload();
            return Unit.INSTANCE;
        }

        public final void reload() {
            ImageZoomActivity.this.supportStartPostponedEnterTransition();
        }
    }

    private final void readUriFromExtras(Bundle bundle) {
        // Saved state takes precedence; on a first launch the bundle is null, so the intent extras
        // are used.
        if (bundle == null) {
            bundle = getIntent().getExtras();
        }
        Uri uri = bundle != null ? (Uri) bundle.getParcelable("EXTRA_URI") : null;
        if (uri == null) {
            // finish() does not end onCreate, which is why onCreate checks imageUri again before
            // touching the layout.
            finish();
        } else {
            this.imageUri = uri;
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        readUriFromExtras(bundle);
        if (this.imageUri == null) {
            return;
        }
        ViewDataBinding viewDataBinding = DataBindingUtil.setContentView(this, R.layout.mn_ip_activity_zoom_out);
        ActivityZoomOutBinding activityZoomOutBinding = (ActivityZoomOutBinding) viewDataBinding;
        this.binding = activityZoomOutBinding;
        GestureImageView gestureImageView = activityZoomOutBinding.imageView;
        Uri uri = this.imageUri;
        // The URI string serves as the shared-element transition name, so it pairs with a view
        // given the same name.
        ViewCompat.setTransitionName(gestureImageView, uri.toString());
        // the enter transition starts once the image has loaded or failed
        supportPostponeEnterTransition();
        RequestBuilder<Drawable> load = Glide.with(this).load(uri);
        RequestOptions centerInside = new RequestOptions().centerInside();
        // centerInside scales the image down to fit without cropping; the listener resumes the
        // postponed transition after either outcome of the load.
        load.apply(centerInside).listener(new ImageLoadListener(new ReloadCallback())).into(activityZoomOutBinding.imageView);
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        Uri uri = this.imageUri;
        bundle.putParcelable("EXTRA_URI", uri);
        super.onSaveInstanceState(bundle);
    }
}
