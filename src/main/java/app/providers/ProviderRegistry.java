/*
 * Wraps the list from ProviderList in one static ProviderSet, built at class load, and answers
 * lookups by provider class from it.
 */
package app.providers;

import core.Provider;
import core.ProviderSet;

public abstract class ProviderRegistry {
    private static final ProviderSet registry = new ProviderSet(ProviderList.createProviders());

    public static Provider get(Class providerClass) {
        return registry.get(providerClass);
    }
}
