package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import admost.sdk.listener.AdMostFullScreenCallBack;
import ads2.AdRevenueLogger;
import com.talvovo.android.cameraapp.MyApplication;

/**
 * A paid impression through MyApplication.reportRevenue: CpmUtils turns the revenue into a
 * CPM, Adjust gets it with the CPM tiers, and analytics logs ad_impression with the revenue.
 */
@RunWith(RobolectricTestRunner.class)
public class AdRevenueTest {
    @Test
    public void paidImpressionIsReportedAsCpmAndLoggedAsAdImpression() {
        ShadowLog.clear();
        List<Double> reported = new ArrayList<>();
        AdMostFullScreenCallBack.AdMostImpressionData data = new AdMostFullScreenCallBack.AdMostImpressionData();
        data.Revenue = 0.0065;

        CpmUtils.logCpm(data, cpm -> {
            reported.add(cpm);
            MyApplication.companion.reportRevenue(cpm);
        }, "inters");

        assertEquals(List.of(6.5), reported);
        String event = ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg;
        assertTrue(event, event.startsWith("event ad_impression"));
        assertTrue(event, event.contains("value=0.0065") && event.contains("cpm=6.5") && event.contains("currency=USD"));
    }

    @Test
    public void noDataReportsNothing() {
        List<Double> reported = new ArrayList<>();

        CpmUtils.logCpm(null, reported::add, "inters");

        assertTrue(reported.isEmpty());
    }

    @Test
    public void zeroCpmLogsNoAnalyticsEvent() {
        ShadowLog.clear();

        AdRevenueLogger.logRevenue(0.0);

        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").isEmpty());
    }
}
