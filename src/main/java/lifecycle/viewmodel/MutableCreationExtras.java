/*
 * A CreationExtras whose entries can be set after construction. Construction copies the entries of
 * another CreationExtras into its own map, or starts from Empty when none is given, so later sets
 * here leave the source's map unchanged.
 */
package lifecycle.viewmodel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MutableCreationExtras extends CreationExtras {
    public MutableCreationExtras() {
        this(null, 1, null);
    }

    public MutableCreationExtras(CreationExtras initialExtras) {
        super();
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        getExtras().putAll(initialExtras.getExtras());
    }

    /**
     * Bit 0 of i set means extras were omitted, so Empty.EMPTY is used; the no-argument
     * constructor passes 1.
     */
    public MutableCreationExtras(CreationExtras extras, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this((i & 1) != 0 ? Empty.EMPTY : extras);
    }

    @Override
    public Object get(Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Returns null both for a missing key and for a key stored with a null value.
        return getExtras().get(key);
    }

    public final void set(Key key, Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Setting an existing key replaces its value.
        getExtras().put(key, value);
    }
}
