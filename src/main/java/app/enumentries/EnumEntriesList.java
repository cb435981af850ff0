/*
 * Read-only list over an enum constants array that answers membership and index queries from each
 * constant's ordinal in constant time instead of scanning. Serialization writes a
 * SerializedEnumEntries proxy in its place.
 */
package app.enumentries;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

import kotlin.collections.AbstractList;
import kotlin.collections.ArraysKt;

/**
 * List of enum constants in which each constant sits at the index of its ordinal.
 */
final class EnumEntriesList extends AbstractList implements kotlin.enums.EnumEntries, Serializable {
    private final Enum[] entries;
    public EnumEntriesList(Enum[] entries) {
        super();
        Intrinsics.checkNotNullParameter(entries, "entries");
        this.entries = entries;
    }

    /**
     * Java serialization calls this and writes the returned proxy instead of the array-backed
     * list.
     */
    private final Object writeReplace() {
        return new SerializedEnumEntries(this.entries);
    }

    @Override
    public int getSize() {
        return entries.length;
    }

    @Override
    public final boolean contains(Object element) {
        // Non-enum arguments, null included, answer false without reaching containsElement's null
        // check.
        return element instanceof Enum ? containsElement((Enum) element) : false;
    }

    public boolean containsElement(Enum element) {
        Intrinsics.checkNotNullParameter(element, "element");
        Object[] values = entries;
        // getOrNull returns null when the ordinal is outside the array, so a constant with ordinal
        // 7 checked against three entries gives false rather than an exception.
        return ArraysKt.getOrNull(values, element.ordinal()) == element;
    }

    @Override
    public Enum get(int index) {
        // Throws IndexOutOfBoundsException for an index below 0 or at or above the array length.
        AbstractList.Companion.checkElementIndex$kotlin_stdlib(index, entries.length);
        return entries[index];
    }

    public int indexOfElement(Enum element) {
        Intrinsics.checkNotNullParameter(element, "element");
        final int ordinal = element.ordinal();
        // Example: for entries [A, B, C], B has ordinal 1 and entries[1] == B, so the result is 1;
        // a constant of another enum with ordinal 1 fails the identity check and gets -1.
        return ArraysKt.getOrNull(entries, ordinal) == element ? ordinal : -1;
    }

    public int lastIndexOfElement(Enum element) {
        Intrinsics.checkNotNullParameter(element, "element");
        // A constant can match only at its ordinal, so its first and last index coincide and the
        // forward lookup serves both.
        return indexOf((Object) element);
    }

    @Override
    public final int indexOf(Object element) {
        return element instanceof Enum ? indexOfElement((Enum) element) : -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        return element instanceof Enum ? lastIndexOfElement((Enum) element) : -1;
    }
}
