/*
 * setUp readies remote config, builds a real activity, and follows private fields through the
 * interstitial module and its loader to the callback handed to the ad SDK. Each test then calls
 * that callback directly with built impression data and reads what the FirebaseAnalytics log tag
 * recorded in ShadowLog.
 */
package com.talvovo.android.cameraapp;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

import admost.sdk.listener.AdMostFullScreenCallBack;
import config.AppConfig;
import notification.TestRemoteConfig;

/**
 * A paid impression of MainAds' interstitial, as the ad SDK reports it to the loader: CpmUtils
 * turns the revenue into a CPM, MainAds hands it to MyApplication.reportRevenue, Adjust gets it
 * with the CPM tiers and analytics logs ad_impression with the revenue.
 */
@RunWith(RobolectricTestRunner.class)
public class AdRevenueTest {
    private AdMostFullScreenCallBack sdkCallback;

    /** The callback that MainAds' interstitial loader gives the SDK (the stand-in never calls it). */
    @Before
    public void setUp() throws ReflectiveOperationException {
        TestRemoteConfig.ready(AppConfig.INSTANCE.get());
        // Clears the log lines of earlier tests; lines written during the activity setup below
        // still count.
        ShadowLog.clear();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // this$0 is the hidden field an inner class instance keeps to its enclosing object, here
        // the interstitial loader.
        Object loader = field(MainAds.instance.createInterstitialModule(activity), "this$0");
        sdkCallback = (AdMostFullScreenCallBack) field(field(loader, "interstitial"), "callBack");
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField sees only one class's own fields, so the search climbs the superclasses
        // and returns the nearest match.
        for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException notHere) {
                // declared higher up
            }
        }
        throw new NoSuchFieldException(name);
    }

    private static AdMostFullScreenCallBack.AdMostImpressionData paid(double revenue) {
        AdMostFullScreenCallBack.AdMostImpressionData data = new AdMostFullScreenCallBack.AdMostImpressionData();
        data.Revenue = revenue;
        return data;
    }

    @Test
    public void paidImpressionIsReportedAsCpmAndLoggedAsAdImpression() {
        // Revenue of 0.0065 per impression times 1000 gives a CPM of 6.5, which the assertions
        // below expect next to value=0.0065.
        sdkCallback.onAdRevenuePaid(paid(0.0065));

        String event = ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg;
        assertTrue(event, event.startsWith("event ad_impression"));
        assertTrue(event, event.contains("value=0.0065") && event.contains("cpm=6.5") && event.contains("currency=USD"));
    }

    @Test
    public void noDataOrZeroRevenueLogsNothing() {
        // Both calls must pass without a log line: null data and zero revenue are dropped.
        sdkCallback.onAdRevenuePaid(null);
        sdkCallback.onAdRevenuePaid(paid(0.0));

        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").isEmpty());
    }
}
