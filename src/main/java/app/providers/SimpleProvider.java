/*
 * A Quirk whose availability check always returns true, so ProviderList always includes it.
 */
package app.providers;

import androidx.camera.core.impl.Quirk;

public class SimpleProvider implements Quirk {
    static boolean isAvailable() {
        return true;
    }
}
