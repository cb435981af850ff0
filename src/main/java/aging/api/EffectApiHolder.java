/*
 * Keeps one effect service per process: the lazy runs EffectApiFactory on the first static
 * getService call, and later calls return that cached instance cast to EffectApiService.
 */
package aging.api;

import org.greenrobot.aging.api.EffectApiService;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class EffectApiHolder {
    public static final EffectApiHolder INSTANCE = new EffectApiHolder();
    private static final Lazy serviceLazy = LazyKt.lazy(EffectApiFactory.INSTANCE);

    public static EffectApiService getService() {
        Object value = serviceLazy.getValue();
        return (EffectApiService) value;
    }

    private EffectApiHolder() {}
}
