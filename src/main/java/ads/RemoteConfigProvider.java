package ads;

import admost.sdk.base.AdMostRemoteConfig;

import ads2.RemoteConfigSource;

import kotlin.jvm.internal.Intrinsics;

/**
 * Exposes AdMost remote config as a RemoteConfigSource. Each getter passes defaultValue through to
 * AdMostRemoteConfig.
 */
public final class RemoteConfigProvider implements RemoteConfigSource {
   @Override
   public long getLong(String key, long defaultValue) {
      Intrinsics.f(key, "key");
      // The boxed result is converted to a primitive long.
      Number value = AdMostRemoteConfig.getInstance().getLong(key, defaultValue);
      Intrinsics.e(value, "getLong(...)");
      return value.longValue();
   }

   @Override
   public boolean getBoolean(String key, boolean defaultValue) {
      Intrinsics.f(key, "key");
      return AdMostRemoteConfig.getInstance().getBoolean(key, defaultValue);
   }

   @Override
   public String getString(String key, String defaultValue) {
      Intrinsics.f(key, "key");
      Intrinsics.f(defaultValue, "defaultValue");
      String value = AdMostRemoteConfig.getInstance().getString(key, defaultValue);
      Intrinsics.e(value, "getString(...)");
      return value;
   }
}
