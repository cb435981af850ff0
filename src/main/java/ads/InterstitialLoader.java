/*
 * Adapts one SDK interstitial to the BaseInterstitialLoader hooks. onInitialize creates the
 * interstitial with a callback that turns SDK events into loaded, failed, shown and dismissed
 * calls and sends revenue to an optional CpmCallback. performLoad asks that object for an ad,
 * displayAd shows it, and onRelease destroys it. Until onInitialize runs, the field is null, so
 * loading and releasing do nothing and showing reports a dismissal at once.
 */
package ads;

import admost.sdk.AdMostInterstitial;
import admost.sdk.base.AdMost;
import admost.sdk.listener.AdMostFullScreenCallBack;

import android.app.Activity;
import android.util.Log;

import ads2.AdUtils;
import ads2.BaseInterstitialLoader;
import ads2.RemoteConfigHelper;

public class InterstitialLoader extends BaseInterstitialLoader {
   /**
    * Optional receiver for CPM values, set through withCallback and read whenever revenue is
    * reported.
    */
   private CpmCallback callback;
   /**
    * Created in onInitialize and null before it.
    */
   private AdMostInterstitial interstitial;
   /**
    * Remote config key for the zone id, resolved in onInitialize.
    */
   private final String zoneId;

   public InterstitialLoader(String placement, String zoneId) {
      super(placement);
      this.zoneId = zoneId;
      // Checked in the constructor, so a loader cannot exist before AdMostUtils.init2 has stored
      // an app id key.
      if (AdMostUtils.isConfigMissing()) {
         throw new IllegalStateException("AdMostUtils is not configured. Configure it at Application.onCreate");
      }
   }

   @Override
   protected void displayAd(String tag, Activity activity) {
      AdMostInterstitial current = this.interstitial;
      if (current != null) {
         // The activity passed in becomes the SDK's launcher activity before the ad is shown.
         AdMost.getInstance().setLauncherActivity(activity);
         current.show(tag);
      } else {
         // With no interstitial yet, the dismissal hook runs instead of a show, so the show
         // request still ends with a dismissal.
         this.onAdDismissed();
      }

   }

   @Override
   protected String getAnalyticsName() {
      return "inters";
   }

   @Override
   protected void onInitialize(final Activity activity) {
      String zone;
      // The zone follows the same rule as the app id: the fixed string when isAdsAllowed is true,
      // else the remote config value under zoneId, trimmed.
      if (AdUtils.isAdsAllowed(activity)) {
         zone = "ADMOST_INTERSTITIAL_ZONE_ID";
      } else {
         zone = RemoteConfigHelper.getString(activity, this.zoneId);
      }

      this.interstitial = new AdMostInterstitial(activity, zone.trim(), new AdMostFullScreenCallBack() {
         @Override
         public void onAdRevenuePaid(AdMostFullScreenCallBack.AdMostImpressionData data) {
            // Uses getAnalyticsName, so subclasses such as AppOpenLoader report revenue under
            // their own name.
            CpmUtils.logCpm(data, InterstitialLoader.this.callback, InterstitialLoader.this.getAnalyticsName());
         }

         @Override
         public void onClicked(String tag) {
            String message = "onClicked in: " + InterstitialLoader.this.currentActivityName();
            Log.d("QW_AdMostIntersLoader", message);
            InterstitialLoader.this.runShownCallback();
         }

         @Override
         public void onComplete(String tag) {
         }

         @Override
         public void onDismiss(String tag) {
            String message = "onDismiss in: " + InterstitialLoader.this.currentActivityName();
            Log.d("QW_AdMostIntersLoader", message);
            InterstitialLoader.this.onAdDismissed();
         }

         @Override
         public void onFail(int errorCode) {
            StringBuilder builder = new StringBuilder("onAdFail in: ");
            builder = builder.append(InterstitialLoader.this.currentActivityName()).append(", ");
            String description = ErrorCodes.describeError(errorCode);
            builder = builder.append(description);
            String message = builder.toString();
            Log.e("QW_AdMostIntersLoader", message);
            InterstitialLoader.this.onAdFailed();
         }

         @Override
         public void onReady(String tag, int ecpm) {
            StringBuilder builder = new StringBuilder("onReady in: ");
            builder = builder.append(InterstitialLoader.this.currentActivityName()).append(", ");
            String message = "ecpm: " + ecpm;
            message = builder.append(message).toString();
            Log.d("QW_AdMostIntersLoader", message);
            // The ecpm is only logged; the base class learns only that an ad is ready.
            InterstitialLoader.this.onAdLoaded();
         }

         @Override
         public void onShown(String tag) {
            String message = "onShown in: " + InterstitialLoader.this.currentActivityName();
            Log.d("QW_AdMostIntersLoader", message);
            InterstitialLoader.this.trackAdDisplayed();
         }

         @Override
         public void onStatusChanged(int status) {
         }
      });
   }

   @Override
   protected void onRelease() {
      AdMostInterstitial current = this.interstitial;
      if (current != null) {
         current.destroy();
      }

   }

   @Override
   protected void performLoad(Activity activity) {
      AdMostInterstitial current = this.interstitial;
      if (current != null) {
         // Reuses the object built in onInitialize for every load, passing false to refreshAd.
         current.refreshAd(false);
      }

   }

   /**
    * Returns this so it can be chained onto construction, e.g. new InterstitialLoader(placement,
    * key).withCallback(cb).
    */
   public InterstitialLoader withCallback(CpmCallback callback) {
      this.callback = callback;
      return this;
   }
}
