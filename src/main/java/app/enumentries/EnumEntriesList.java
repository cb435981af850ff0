package app.enumentries;

import gd.n_2;

import java.io.Serializable;

import uc.c_2;
import uc.i_2;

/**
 * List of enum constants in which each constant sits at the index of its ordinal.
 */
final class EnumEntriesList extends c_2 implements zc.a_2, Serializable {
    private final Enum[] entries;
    public EnumEntriesList(Enum[] entries) {
        super();
        n_2.f(entries, "entries");
        this.entries = entries;
    }

    /**
     * Java serialization writes SerializedEnumEntries in place of this list, so the array itself
     * is never written.
     */
    private final Object writeReplace() {
        return new SerializedEnumEntries(this.entries);
    }

    @Override
    public int b() {
        return entries.length;
    }

    @Override
    public final boolean contains(Object element) {
        // A non-Enum argument gives false instead of a ClassCastException.
        return element instanceof Enum ? containsElement((Enum) element) : false;
    }

    public boolean containsElement(Enum element) {
        n_2.f(element, "element");
        Object[] values = entries;
        // The lookup uses the ordinal, with no scan. The == check means only the identical
        // constant matches, not just any constant with the same ordinal.
        return i_2.y(values, element.ordinal()) == element;
    }

    @Override
    public Enum get(int index) {
        c_2.a.a(index, entries.length);
        return entries[index];
    }

    public int indexOfElement(Enum element) {
        n_2.f(element, "element");
        final int ordinal = element.ordinal();
        return i_2.y(entries, ordinal) == element ? ordinal : -1;
    }

    public int lastIndexOfElement(Enum element) {
        n_2.f(element, "element");
        // Each constant appears at most once, so the last index is the same as the first.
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
