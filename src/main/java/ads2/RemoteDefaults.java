/*
 * Supplies the built-in default values for the app's remote config keys, plus banner type codes
 * stored as Long values.
 */
package ads2;

import java.util.HashMap;
import java.util.Map;

public abstract class RemoteDefaults {

    public enum BannerType {
        WI_100(1L),
        WI_150(2L),
        WOI_100(3L),
        WOI_150(4L);

        private final Long value;

        BannerType(Long value) {
            this.value = value;
        }

        public Long getValue() {
            return value;
        }
    }

    /**
     * Returns a new map each call; RemoteConfigHelper merges it first, so any override with the
     * same key replaces its entry.
     */
    public static Map<String, Object> defaults() {
        Map<String, Object> defaults = new HashMap<>();
        defaults.put("common_inters_frequency", 3);
        defaults.put("max_inters_display", 999);
        defaults.put("reset_counter_after_onresume", true);
        defaults.put("appopen_splash_timeout", 30);
        defaults.put("inters_tut_timeout", 15);
        defaults.put("notify_permission_check_place", "home");
        defaults.put("notify_permission_skip_count", 0);
        defaults.put("show_our_apps_on_preview", true);
        defaults.put("our_apps_slide_period_millis", 2000);
        // Stored as the Long 1, unlike the Integer values above; getLong reads both through
        // Number.
        defaults.put("our_apps_banner_type", BannerType.WI_100.getValue());
        defaults.put("native_all_enabled", true);
        return defaults;
    }

}
