/*
 * Glide request listener that runs one no-argument callback when a load ends, whether it fails or
 * succeeds. Both callbacks return false, so Glide still applies its own handling: it shows the
 * error drawable or sets the loaded resource on the target.
 */
package org.greenrobot.imagepicker.zoom;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.jvm.functions.Function0;

public final class ImageLoadListener implements RequestListener {
    final Function0 callback;

    ImageLoadListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public boolean onLoadFailed(GlideException glideException, Object model, Target target, boolean isFirstResource) {
        this.callback.invoke();
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // Casts the resource to Drawable, so this listener fits only requests that load Drawables.
        return notifyResourceReady((Drawable) resource, model, target, dataSource, isFirstResource);
    }

    public boolean notifyResourceReady(Drawable drawable, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        this.callback.invoke();
        return false;
    }
}
