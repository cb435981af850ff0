/*
 * Exposes the shared SharedService singleton as an extension on AppContextHolder; the receiver is
 * only null-checked, never otherwise used.
 */
package app.extensions;

import kotlin.jvm.internal.Intrinsics;
import services.SharedService;

public abstract class DefaultInstanceKt {
    public static final SharedService defaultInstance(AppContextHolder $this$defaultInstance) {
        // Kotlin runtime checks throw at once if the receiver or the singleton returned below is
        // null.
        Intrinsics.checkNotNullParameter($this$defaultInstance, "<this>");
        SharedService instance = SharedService.getInstance();
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        return instance;
    }
}
