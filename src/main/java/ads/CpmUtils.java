/*
 * Turns the revenue of one impression into a CPM value and hands it to an optional callback.
 */
package ads;

import admost.sdk.listener.AdMostFullScreenCallBack;

import android.util.Log;

abstract class CpmUtils {
   static void logCpm(AdMostFullScreenCallBack.AdMostImpressionData data, CpmCallback callback, String adName) {
      // If either the data or the callback is null, nothing is logged or reported.
      if (data != null && callback != null) {
         // Revenue is per impression, so 0.002 becomes a CPM of 2.0.
         double cpm = data.Revenue * 1000.0D;
         String message = "Logged cpm value: " + cpm + " for " + adName;
         Log.d("QW_AdMostCpmUtils", message);
         callback.onCpm(cpm);
      }

   }
}
