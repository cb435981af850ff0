package app.enumentries;

import gd.n_2;

public abstract class EnumEntriesFactory {
    /**
     * The array is wrapped, not copied, so later writes to it show through the list.
     */
    public static final zc.a_2 of(Enum[] entries) {
        n_2.f(entries, "entries");
        return new EnumEntriesList(entries);
    }
}
