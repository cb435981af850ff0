/*
 * Compares two lists for DiffUtil purely by equals, at item indices: i indexes the old list and i2
 * the new one.
 */
package app.recycler;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DiffCallback extends DiffUtil.Callback {

    private final List newList;

    private final List oldList;

    public DiffCallback(List oldList, List newList) {
        Intrinsics.checkNotNullParameter(oldList, "oldList");
        Intrinsics.checkNotNullParameter(newList, "newList");
        this.oldList = oldList;
        this.newList = newList;
    }

    /**
     * Identity and content use the same test, so an item whose equals result changes is reported
     * as a removal plus an insertion, never as a change.
     */
    @Override
    public boolean areContentsTheSame(int i, int i2) {
        return Intrinsics.areEqual(oldList.get(i), newList.get(i2));
    }

    @Override
    public boolean areItemsTheSame(int i, int i2) {
        return Intrinsics.areEqual(oldList.get(i), newList.get(i2));
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }
}
