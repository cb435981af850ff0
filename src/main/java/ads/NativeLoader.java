/*
 * Loads one native ad view through the SDK for the BannerAds base class. The ad format picks the
 * margin, the height, the default layout and the suffix on the load tag. loadAd resolves the zone,
 * binds the layout's view ids, creates the view with a callback, then starts loading. The callback
 * sends revenue to an optional CpmCallback, logs each event with the activity name, and passes
 * clicks, failures and the ready view to the base class.
 */
package ads;

import admost.sdk.AdMostView;
import admost.sdk.AdMostViewBinder;
import admost.sdk.listener.AdMostBannerCallBack;
import admost.sdk.listener.AdMostFullScreenCallBack;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import ads2.AdUtils;
import ads2.BannerAds;
import ads2.NativeAdStyle;
import ads2.NativeAdType;
import ads2.RemoteConfigHelper;

public class NativeLoader extends BannerAds {
   private final NativeAdType adFormat;
   /**
    * Replaced by a new view on every loadAd call.
    */
   private AdMostView adView;
   private final String adType;
   private CpmCallback callback;
   /**
    * 0 means "use the built-in layout"; the first loadAd replaces it, so later loads keep that
    * choice.
    */
   private int layoutId;
   private final String zoneId;

   public NativeLoader(String adType, String zoneId, NativeAdType adFormat) {
      // Passing layout id 0 defers the layout choice to loadAd, where the format decides it.
      this(adType, zoneId, adFormat, 0);
   }

   public NativeLoader(String adType, String zoneId, NativeAdType adFormat, int layoutId) {
      this.adType = adType;
      this.zoneId = zoneId;
      this.adFormat = adFormat;
      this.layoutId = layoutId;
      if (AdMostUtils.isConfigMissing()) {
         throw new IllegalStateException("AdMostUtils is not configured. Configure it at Application.onCreate");
      }
   }

   @Override
   protected String getAdType() {
      return "native";
   }

   @Override
   protected NativeAdStyle.Margin getMargin() {
      return AdUtils.getNativeAdSize(this.adFormat);
   }

   @Override
   protected int getAdHeight(Context context) {
      return AdUtils.getNativeAdHeight(context, this.adFormat);
   }

   @Override
   protected void loadAd(final Activity activity) {
      String zone;
      // Same zone rule as the interstitial loader: the fixed string when isAdsAllowed is true,
      // else the remote config value under zoneId.
      if (AdUtils.isAdsAllowed(activity)) {
         zone = "ADMOST_NATIVE_ZONE_ID";
      } else {
         zone = RemoteConfigHelper.getString(activity, this.zoneId);
      }

      // fall back to the built-in layout for the ad format
      if (this.layoutId == 0) {
         // Any format other than NATIVE_BANNER, including a null format, gets the large layout.
         this.layoutId = R.layout.qw_admost_native_large;
         if (this.adFormat == NativeAdType.NATIVE_BANNER) {
            this.layoutId = R.layout.qw_admost_native_banner;
         }
      }

      int layout = this.layoutId;
      // The binder maps each ad part to a view id in the chosen layout; a custom layoutId is bound
      // with the same ids as the built-in layouts.
      AdMostViewBinder binder = (new AdMostViewBinder.Builder(layout)).iconImageId(R.id.ad_app_icon).titleId(R.id.ad_headline).callToActionId(R.id.ad_call_to_action).textId(R.id.ad_body).attributionId(R.id.ad_attribution).mainImageId(R.id.ad_image).backImageId(R.id.ad_back).privacyIconId(R.id.ad_privacy_icon).isRoundedMode(false).isFixed(false).build();
      // The callback holds only a weak reference, so a pending ad does not keep the activity
      // alive; the reference serves only to name the activity in logs.
      final WeakReference<Activity> activityRef = new WeakReference<>(activity);
      this.adView = new AdMostView(activity, zone.trim(), new AdMostBannerCallBack() {
         @Override
         public void onAdRevenuePaid(AdMostFullScreenCallBack.AdMostImpressionData data) {
            CpmUtils.logCpm(data, NativeLoader.this.callback, NativeLoader.this.getAdType());
         }

         @Override
         public void onClick(String tag) {
            StringBuilder builder = new StringBuilder("onClick in: ");
            String activityName = AdUtils.getActivityName(activityRef);
            builder = builder.append(activityName);
            String message = builder.toString();
            Log.d("QW_AdMostNativeLoader", message);
            NativeLoader.this.onAdClicked();
         }

         @Override
         public void onFail(int errorCode) {
            StringBuilder builder = new StringBuilder("onFail in: ");
            builder = builder.append(AdUtils.getActivityName(activityRef)).append(", ");
            String message = ErrorCodes.describeError(errorCode);
            builder = builder.append(message);
            message = builder.toString();
            Log.e("QW_AdMostNativeLoader", message);
            NativeLoader.this.onAdFailed();
         }

         @Override
         public void onReady(String tag, int ecpm, View view) {
            StringBuilder builder = new StringBuilder("onReady in: ");
            builder = builder.append(AdUtils.getActivityName(activityRef)).append(", ");
            String message = "ecpm: " + ecpm;
            builder = builder.append(message);
            message = builder.toString();
            Log.d("QW_AdMostNativeLoader", message);
            // When the layout has an attribution view, its text is replaced with the app's own
            // string before the view goes to the base class.
            TextView attribution = (TextView)view.findViewById(R.id.ad_attribution);
            if (attribution != null) {
               attribution.setText(R.string.qw_cmn_ad_attribution);
            }

            NativeLoader.this.onAdLoaded(view);
         }
      }, binder);
      // With adType "home" and NATIVE_BANNER the tag is "home_banner"; a null adType with
      // NATIVE_LARGE gives "native_large"; any other format adds no suffix.
      String loadTag = this.adType;
      if (loadTag == null) {
         loadTag = "native";
      }

      NativeAdType format = this.adFormat;
      if (format == NativeAdType.NATIVE_BANNER) {
         loadTag = loadTag + "_banner";
      } else if (format == NativeAdType.NATIVE_LARGE) {
         loadTag = loadTag + "_large";
      }

      this.adView.load(loadTag);
   }

   public NativeLoader withCallback(CpmCallback callback) {
      this.callback = callback;
      return this;
   }
}
