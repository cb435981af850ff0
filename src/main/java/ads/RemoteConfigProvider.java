/*
 * Adapts the SDK's remote config to the RemoteConfigSource interface that AdMostUtils.init2 gives
 * to ComponentHolder. Each getter reads one key from the shared SDK config instance and passes the
 * caller's default along.
 */
package ads;

import admost.sdk.base.AdMostRemoteConfig;

import ads2.RemoteConfigSource;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigProvider implements RemoteConfigSource {
   @Override
   public long getLong(String key, long defaultValue) {
      // A null key fails here, before the SDK is asked.
      Intrinsics.checkNotNullParameter(key, "key");
      Number value = AdMostRemoteConfig.getInstance().getLong(key, defaultValue);
      // The SDK returns a boxed Number, which is checked for null before it is unboxed.
      Intrinsics.checkNotNullExpressionValue(value, "getLong(...)");
      return value.longValue();
   }

   @Override
   public boolean getBoolean(String key, boolean defaultValue) {
      Intrinsics.checkNotNullParameter(key, "key");
      return AdMostRemoteConfig.getInstance().getBoolean(key, defaultValue);
   }

   @Override
   public String getString(String key, String defaultValue) {
      Intrinsics.checkNotNullParameter(key, "key");
      // Only getString also rejects a null default.
      Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
      String value = AdMostRemoteConfig.getInstance().getString(key, defaultValue);
      Intrinsics.checkNotNullExpressionValue(value, "getString(...)");
      return value;
   }
}
