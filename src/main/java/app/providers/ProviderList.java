/*
 * Builds the provider list from the two provider classes, adding each in fixed order only when its
 * static isAvailable check returns true.
 */
package app.providers;

import java.util.ArrayList;
import java.util.List;

public abstract class ProviderList {
    static List createProviders() {
        List providers = new ArrayList();
        if (ConditionalProvider.isAvailable()) {
            providers.add(new ConditionalProvider());
        }
        if (SimpleProvider.isAvailable()) {
            providers.add(new SimpleProvider());
        }
        return providers;
    }
}
