/*
 * Stores only the enum class taken from an entries array so an entries list can be serialized, and
 * rebuilds the list from that class when deserialized. The constructor reads the array's runtime
 * component type, and readResolve() passes that class's constants back through EnumEntriesFactory.
 */
package app.enumentries;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * Serialization proxy for [EnumEntriesList]: it keeps only the enum class, and `readResolve`
 * rebuilds the entries from that class's constants.
 */
public final class SerializedEnumEntries implements Serializable {
    private static final Sentinel sentinel = new Sentinel(null);

    private final Class enumType;

    public SerializedEnumEntries(Enum[] entries) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        // Example: an array created as Color[] records Color.class; the elements themselves are
        // not kept.
        final Class<?> componentType = entries.getClass().getComponentType();
        Intrinsics.checkNotNull(componentType);
        this.enumType = componentType;
    }

    private static final class Sentinel {
        private Sentinel() {
        }

        /* synthetic */ public Sentinel(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final Object readResolve() {
        // getEnumConstants lists constants in declaration order, so each lands at its ordinal as
        // EnumEntriesList expects.
        Object[] constants = enumType.getEnumConstants();
        Intrinsics.checkNotNullExpressionValue(constants, "getEnumConstants(...)");
        return EnumEntriesFactory.of((Enum[]) constants);
    }
}
