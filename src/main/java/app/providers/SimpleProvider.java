package app.providers;

import core.Provider;

public class SimpleProvider implements Provider {
    /**
     * Always available, so it is always registered.
     */
    static boolean isAvailable() {
        return true;
    }
}
