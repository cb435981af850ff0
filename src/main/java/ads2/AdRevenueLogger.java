/*
 * Turns an ad impression's CPM into a per-impression revenue figure and sends it to Firebase
 * Analytics as an "ad_impression" event, along with a debug log line.
 */
package ads2;

import android.os.Bundle;
import android.util.Log;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class AdRevenueLogger {
    public static final AdRevenueLogger instance = new AdRevenueLogger();

    private AdRevenueLogger() {
    }

    public static void logRevenue(double cpm_) {
        // A zero or negative CPM logs nothing.
        if (cpm_ > 0.0) {
            // CPM is the price per thousand impressions
            double revenue = cpm_ / 1000;
            Bundle bundle = androidx.core.os.BundleKt.bundleOf(new Pair[]{
                    TuplesKt.to("currency", "USD"),
                    TuplesKt.to("value", revenue),
                    TuplesKt.to("cpm", cpm_)
            });
            com.google.firebase.analytics.ktx.AnalyticsKt.getAnalytics(com.google.firebase.ktx.Firebase.INSTANCE)
                    .logEvent("ad_impression", bundle);
            Log.d("QW_FirebaseCpm", "Firebase event logged with revenue: " + revenue + ", cpm: " + cpm_);
        }
    }
}
