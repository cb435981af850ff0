/*
 * Starts the Adjust SDK in production mode with a token read from a string resource. Each ad
 * impression is then reported as revenue, plus the tier events that its cpm reaches.
 */
package adjust

import android.app.Application
import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import com.adjust.sdk.OnAttributionChangedListener

/** Attribution and ad revenue through the Adjust SDK. */
object AdjustHelper {
    fun init(app: Application, appTokenRes: Int, attributionListener: OnAttributionChangedListener?) {
        val config = AdjustConfig(app, app.getString(appTokenRes), AdjustConfig.ENVIRONMENT_PRODUCTION)
        attributionListener?.let { config.setOnAttributionChangedListener(it) }
        Adjust.initSdk(config)
    }

    /**
     * Reports one ad impression worth [cpm] (USD per thousand), and the event of every tier
     * (threshold to event-token string) that the cpm reaches.
     */
    fun trackRevenue(context: Context, cpm: Double, tiers: List<Pair<Int, Int>>) {
        val adRevenue = AdjustAdRevenue("admost_sdk")
        // cpm is per thousand impressions, so one impression earns cpm / 1000; for example, a cpm
        // of 2.5 reports 0.0025 USD.
        adRevenue.setRevenue(cpm / 1000, "USD")
        Adjust.trackAdRevenue(adRevenue)
        for ((threshold, eventTokenRes) in tiers) {
            // Every tier that is reached fires, not only the highest one: with thresholds 1 and 3,
            // a cpm of 3 sends both events. The pair's second value is a string resource id.
            if (cpm >= threshold) Adjust.trackEvent(AdjustEvent(context.getString(eventTokenRes)))
        }
    }
}
