package ads2;

import android.os.Bundle;
import android.util.Log;

import tc.o_2;
import tc.t_2;

public final class AdRevenueLogger {
    public static final AdRevenueLogger instance = new AdRevenueLogger();

    private AdRevenueLogger() {
    }

    /**
     * Logs one impression's revenue as CPM / 1000, so a CPM of 2.5 reports a value of 0.0025 USD.
     */
    public static void logRevenue(double cpm_) {
        // Zero, negative and NaN CPM log nothing.
        if (cpm_ > 0.0) {
            // CPM is the price per thousand impressions
            double revenue = cpm_ / 1000;
            Bundle bundle = androidx.core.os.c_2.a(new o_2[]{
                    t_2.a("currency", "USD"),
                    t_2.a("value", revenue),
                    t_2.a("cpm", cpm_)
            });
            i8.a_2.a(o9.a_2.a)
                    .a("ad_impression", bundle);
            Log.d("QW_FirebaseCpm", "Firebase event logged with revenue: " + revenue + ", cpm: " + cpm_);
        }
    }
}
