/*
 * Holds one aging model service per process: the lazy runs AgingModelFactory on the first
 * getService call, and later calls return that same instance cast to its interface.
 */
package aging.api;

import org.greenrobot.aging.api.AgingModelApiService;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class AgingModelHolder {
    public static final AgingModelHolder INSTANCE = new AgingModelHolder();
    private static final Lazy serviceLazy = LazyKt.lazy(AgingModelFactory.INSTANCE);

    public final AgingModelApiService getService() {
        Object value = serviceLazy.getValue();
        return (AgingModelApiService) value;
    }

    private AgingModelHolder() {}
}
