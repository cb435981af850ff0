/*
 * Two body types; types caches their entries as an EnumEntries list in declaration order.
 */
package ui.viewmodels;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum BodyType {
    TYPE_MUSCLE,
    TYPE_NORMAL;

 private static final EnumEntries types = EnumEntriesKt.enumEntries(values());

 @NotNull
public static EnumEntries getTypes() {
        return types;
    }
}
