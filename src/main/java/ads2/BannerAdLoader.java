/*
 * Contract for loading a styled banner ad into an activity's linear layout.
 */
package ads2;

import android.app.Activity;
import android.widget.LinearLayout;

public interface BannerAdLoader {
    void loadBannerInto(Activity activity, LinearLayout container, NativeAdStyle style);
}
