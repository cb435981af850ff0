/*
 * Interstitial loader for app-open ads: it never reloads automatically, waits up to 30000 ms with
 * remote config key appopen_splash_timeout, and reports analytics as "app_open".
 */
package ads;

public class AppOpenLoader extends InterstitialLoader {
   public AppOpenLoader(String placement, String zoneId) {
      super(placement, zoneId);
      this.autoReload = false;
      this.timeoutMs = 30000;
      this.timeoutKey = "appopen_splash_timeout";
      if (AdMostUtils.isConfigMissing()) {
         throw new IllegalStateException("AdMostUtils is not configured. Configure it at Application.onCreate");
      }
   }

   @Override
   protected String getAnalyticsName() {
      return "app_open";
   }
}
