/*
 * Turns SDK error codes into readable text, building the code-to-name map only on first use.
 */
package ads;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ErrorCodes {
   public static final ErrorCodes INSTANCE = new ErrorCodes();
   private static final Lazy errorCodesDelegate;

   static {
      // lazy with no mode is synchronized, so the map is built once even if several threads ask
      // first.
      errorCodesDelegate = LazyKt.lazy(ErrorCodesFactory.instance);
   }

   private ErrorCodes() {
   }

   private final Map getErrorCodes() {
      return (Map)errorCodesDelegate.getValue();
   }

   public static final String describeError(int code) {
      String name = (String)INSTANCE.getErrorCodes().get(code);
      // 400 gives "errorCode: 400-AD_ERROR_NO_FILL", while an unlisted code such as 999 gives just
      // "errorCode: 999".
      return "errorCode: " + code + (name == null ? "" : "-" + name);
   }
}
