package ads2;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Lifecycle observer that binds a {@link BannerAds.BannerAdModule} to a host
 * {@link LinearLayout}'s lifecycle and forwards key events.
 *
 * <p>Behavior:
 * <ul>
 *   <li><b>onResume:</b> notify the module with the layout and style.</li>
 *   <li><b>onDestroy:</b> notify the module with the layout.</li>
 * </ul>
 */
public final class BannerLifecycleObserver implements DefaultLifecycleObserver {

    /** Module to forward lifecycle events to. */
    final BannerAds.BannerAdModule bannerModule;
    /** Host layout used as the context for the module callbacks. */
    final LinearLayout layout;

    /**
     * The style may be null; it is passed to the module as given on every resume.
     */
    final NativeAdStyle style;

    /**
     * Creates a new observer.
     *
     * @param bannerModule Module that manages the banner.
     * @param layout       Host container.
     * @param style        Style passed to the module on resume.
     */
    BannerLifecycleObserver(@NonNull BannerAds.BannerAdModule bannerModule, @NonNull LinearLayout layout, NativeAdStyle style) {
        this.bannerModule = bannerModule;
        this.layout = layout;
        this.style = style;
    }

    /**
     * Called when the host becomes resumed.
     * Forwards to the module's {@code onResume(LinearLayout, NativeAdStyle)}.
     *
     * @param owner Lifecycle owner for the event.
     */
    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        // Runs on every resume of the owner, not just the first, so the module must handle
        // repeated calls.
        bannerModule.onResume(layout, style);
    }

    /**
     * Called when the host is destroyed.
     * Forwards to the module's {@code onDestroy(LinearLayout)}.
     *
     * @param owner Lifecycle owner for the event.
     */
    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
        // Once the owner is destroyed its lifecycle does not move again, so this is the last event
        // the module receives through this observer.
        bannerModule.onDestroy(layout);
    }
}
