/*
 * Runs a single process-wide start of the ad SDK and gives its result to any caller that asks for
 * it. init2 stores the app id key and connects requestInit, the remote config source and consent
 * updates to ComponentHolder. It also registers activity callbacks, so initSdk runs once an
 * activity is created. initSdk starts the SDK at most once; its listener sets initialized and
 * initSucceeded, then calls and clears every callback that addInitListener queued. Callbacks added
 * after that get the stored result straight away.
 */
package ads;

import admost.sdk.base.AdMost;
import admost.sdk.base.AdMostConfiguration;
import admost.sdk.listener.AdMostInitListener;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.List;

import ads2.AdUtils;
import ads2.ComponentHolder;
import ads2.RemoteConfigHelper;
import ads2.ResultCallback;

public abstract class AdMostUtils {
   private static String appId;
   private static boolean initStarted;
   private static boolean initSucceeded;
   private static boolean initialized;
   /**
    * Callbacks waiting for the init result; notifyInitListeners empties it once the SDK reports
    * success or failure.
    */
   private static final List initListeners = new ArrayList();

   /**
    * Answers at once with the stored result when init has finished, otherwise queues the callback
    * until the SDK listener drains the list.
    */
   public static void addInitListener(ResultCallback callback) {
      if (initialized) {
         callback.onResult(initSucceeded);
      } else {
         initListeners.add(callback);
      }

   }

   public static void initSdk(final Activity activity, String appIdKey) {
      // The guard makes every later call do nothing, including the one made for each newly created
      // activity. It is set before init finishes, so a failed init is never retried.
      if (!initStarted) {
         initStarted = true;
         String sdkAppId;
         // When isAdsAllowed is true the fixed string is used; otherwise the id is read from
         // remote config under appIdKey. Either value is trimmed before it reaches the builder.
         if (AdUtils.isAdsAllowed(activity)) {
            sdkAppId = "ADMOST_APP_ID";
         } else {
            sdkAppId = RemoteConfigHelper.getString(activity, appIdKey);
         }

         AdMostConfiguration.Builder builder = new AdMostConfiguration.Builder(activity, sdkAppId.trim());
         AdMost.getInstance().init(builder.build(), new AdMostInitListener() {
            private void notifyInitListeners() {
               for (ResultCallback listener : (List<ResultCallback>) AdMostUtils.initListeners) {
                  listener.onResult(AdMostUtils.initSucceeded);
               }

               AdMostUtils.initListeners.clear();
            }

            @Override
            public void onInitCompleted() {
               Log.d("QW_AdMost", "AdMost init completed");
               FirebaseAnalytics.getInstance(activity).logEvent("admost_remote_config_initted", null);
               // initialized is set before the listeners run, so a callback that calls
               // addInitListener is answered directly instead of being added to the list that is
               // being iterated.
               AdMostUtils.initialized = true;
               AdMostUtils.initSucceeded = true;
               this.notifyInitListeners();
            }

            @Override
            public void onInitFailed(int errorCode) {
               StringBuilder builder = new StringBuilder("AdMost init failed. ");
               String description = ErrorCodes.describeError(errorCode);
               String message = builder.append(description).toString();
               Log.e("QW_AdMost", message);
               FirebaseAnalytics.getInstance(activity).logEvent("admost_remote_config_failed", null);
               // A failure still counts as finished, so queued and later callbacks receive false
               // instead of waiting forever.
               AdMostUtils.initialized = true;
               AdMostUtils.initSucceeded = false;
               this.notifyInitListeners();
            }
         });
      }

   }

   public static void init2(final Application application, String appId) {
      AdMostUtils.appId = appId;
      // The consent lambda casts what it receives to ConsentInformation before passing it to
      // updateConsent.
      ComponentHolder.init(AdMostUtils::requestInit, new RemoteConfigProvider(), consent -> updateConsent((com.google.android.ump.ConsentInformation) consent));
      application.registerActivityLifecycleCallbacks(new ActivityCallbacks());
   }

   /**
    * True until init2 stores a non-null key; the loader constructors throw while this is true.
    */
   public static boolean isConfigMissing() {
      boolean missing;
      if (appId == null) {
         missing = true;
      } else {
         missing = false;
      }

      return missing;
   }

   /**
    * ComponentHolder calls this through init2; if init2 stored no key, the callback is dropped and
    * never called.
    */
   public static void requestInit(ResultCallback callback) {
      if (!isConfigMissing()) {
         Log.d("QW_AdMost", "AdMostUtils.addInitListener running");
         addInitListener(callback);
      }

   }

   /**
    * Passes the consent answer straight to the SDK, so ad requests follow the latest consent
    * state.
    */
   public static void updateConsent(com.google.android.ump.ConsentInformation consent) {
      AdMost.getInstance().setCanRequestAds(consent.canRequestAds());
   }

   // Starts the SDK as soon as the first activity is created.
   private static class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
      @Override
      public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
         // appId holds the remote config key that initSdk resolves, not necessarily the SDK id
         // itself.
         AdMostUtils.initSdk(activity, AdMostUtils.appId);
      }

      @Override
      public void onActivityDestroyed(Activity activity) {
      }

      @Override
      public void onActivityPaused(Activity activity) {
      }

      @Override
      public void onActivityResumed(Activity activity) {
      }

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      }

      @Override
      public void onActivityStarted(Activity activity) {
      }

      @Override
      public void onActivityStopped(Activity activity) {
      }
   }
}
