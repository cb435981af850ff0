/*
 * Supplies the table of error codes and names that ErrorCodes wraps in a lazy value. The shared
 * instance is a no-argument function object, and each invoke builds a new read-only map.
 */
package ads;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ErrorCodesFactory extends Lambda implements Function0 {
   public static final ErrorCodesFactory instance = new ErrorCodesFactory();

   ErrorCodesFactory() {
      // Arity 0 marks this as a function that takes no arguments.
      super(0);
   }

   @Override
   public final Map invoke() {
      // The codes come in groups by hundreds: 1xx setup problems, 3xx capping, passive zones,
      // timeouts and showing, 4xx fill and waterfall, 5xx connection and request rate.
      return MapsKt.mapOf(TuplesKt.to(101, "AD_ERROR_VOLLEY_LIB_NOT_FOUND"), TuplesKt.to(102, "AD_ERROR_NULL_CONFIGURATION"), TuplesKt.to(103, "AD_ERROR_INVALID_LAUNCHER_ACTIVITY"), TuplesKt.to(104, "AD_ERROR_INAPPROPRIATE_SDK_VERSION"), TuplesKt.to(105, "AD_ERROR_NULL_CONTEXT"), TuplesKt.to(106, "AD_ERROR_INVALID_APP_ID"), TuplesKt.to(300, "AD_ERROR_FREQ_CAP"), TuplesKt.to(301, "AD_ERROR_FREQ_CAP_ON_SHOWN"), TuplesKt.to(302, "AD_ERROR_TAG_PASSIVE"), TuplesKt.to(303, "AD_ERROR_ZONE_PASSIVE"), TuplesKt.to(304, "AD_ERROR_ZONE_TIMEOUT"), TuplesKt.to(305, "AD_ERROR_FAILED_TO_SHOW"), TuplesKt.to(306, "AD_ERROR_DEVICE_SCORE_IS_TOO_LOW"), TuplesKt.to(400, "AD_ERROR_NO_FILL"), TuplesKt.to(401, "AD_ERROR_WATERFALL_EMPTY"), TuplesKt.to(402, "AD_ERROR_INCOMPATIBLE_APP_ZONE_ID"), TuplesKt.to(500, "AD_ERROR_CONNECTION"), TuplesKt.to(501, "AD_ERROR_TOO_MANY_REQUEST"));
   }
}
