/*
 * Wraps an array of enum constants in an EnumEntriesList after rejecting a null array.
 */
package app.enumentries;

import kotlin.jvm.internal.Intrinsics;

public abstract class EnumEntriesFactory {
    public static final kotlin.enums.EnumEntries of(Enum[] entries) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        return new EnumEntriesList(entries);
    }
}
