package app.enumentries;

import gd.g_2;
import gd.n_2;

import java.io.Serializable;

/**
 * Serialization proxy for [EnumEntriesList]: it keeps only the enum class, and `readResolve`
 * rebuilds the entries from that class's constants.
 */
public final class SerializedEnumEntries implements Serializable {
    private static final Sentinel sentinel = new Sentinel(null);

    private final Class enumType;

    public SerializedEnumEntries(Enum[] entries) {
        n_2.f(entries, "entries");
        // The array's runtime type must be the concrete enum's array, such as the one values()
        // returns. A plain Enum[] gives Enum.class, whose getEnumConstants() is null.
        final Class<?> componentType = entries.getClass().getComponentType();
        n_2.c(componentType);
        this.enumType = componentType;
    }

    private static final class Sentinel {
        private Sentinel() {
        }

        /* synthetic */ public Sentinel(g_2 marker) {
            this();
        }
    }

    /**
     * Deserialization yields a new list built from the enum's current constants, in their current
     * order.
     */
    private final Object readResolve() {
        Object[] constants = enumType.getEnumConstants();
        n_2.e(constants, "getEnumConstants(...)");
        return EnumEntriesFactory.of((Enum[]) constants);
    }
}
