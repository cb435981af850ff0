/*
 * Shares a single BackgroundsApiService. On the first getService call, the Kotlin Lazy runs
 * ServiceFactory, synchronized by default so that concurrent first calls build only one service,
 * and every later call returns the cached object.
 */
package api;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.background_remover.api.BackgroundsApiService;

public final class BackgroundsApiHolder {
    private BackgroundsApiHolder() {}

    private static final Lazy lazyService = LazyKt.lazy(ServiceFactory.INSTANCE);

    public final BackgroundsApiService getService() {
        Object value = lazyService.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
        return (BackgroundsApiService) value;
    }

    public static final BackgroundsApiHolder INSTANCE = new BackgroundsApiHolder();
}
