/*
 * Tells the data binding runtime how to build bindings for this module's two editor layouts. A
 * layout id is first mapped to a small index through idToIndex; the view's tag is then checked
 * against the exact expected string before the binding object is created, and unknown ids give
 * null. getLayoutId maps a tag back to its layout id, collectDependencies hands the runtime the
 * other mappers to search, and convertBrIdToString names the binding ids.
 */
package org.greenrobot.background_remover;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.EditorPurpleBindingImpl;
import app.databinding.FragmentEditorBindingImpl;

import res.DataBindingIds;
import res.LayoutIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Filled by the static block: br_fragment_editor to 1, the purple editor layout to 2. A
     * missing key yields 0, which the switch treats as unknown.
     */
    private static final SparseIntArray idToIndex = new SparseIntArray(2);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> dependencies = new ArrayList<DataBinderMapper>(2);
        // Lets the runtime also search the base adapters and the image picker mappers for layouts
        // this mapper does not know.
        dependencies.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        dependencies.add(new org.greenrobot.imagepicker.DataBinderMapperImpl());
        return dependencies;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int index = idToIndex.get(layoutId);
        // Only known layouts require a tag; an untagged view with an unknown id falls through to
        // null.
        if (index > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        } else {
            switch (index) {
                case 1:
                    // The tag must match exactly: a view tagged layout/br_fragment_editor_1 is
                    // rejected even though its layout id matched.
                    if (!"layout/br_fragment_editor_0".equals(view.getTag())) {
                        throw new IllegalArgumentException("The tag for br_fragment_editor is invalid. Received: " + view.getTag());
                    }

                    return new FragmentEditorBindingImpl(component, view);
                case 2:
                    if (!"layout/mn_br_fragment_editor_purple_0".equals(view.getTag())) {
                        throw new IllegalArgumentException("The tag for mn_br_fragment_editor_purple is invalid. Received: " + view.getTag());
                    }

                    return new EditorPurpleBindingImpl(component, view);
                default:
                    return null;
            }
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        boolean isEmpty;
        // A null or empty array counts as empty and skips the tag check.
        if (views != null && views.length != 0) {
            isEmpty = false;
        } else {
            isEmpty = true;
        }

        if (!isEmpty && idToIndex.get(layoutId) > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        } else {
            // Even a known layout id returns null here; only the single-view overload builds
            // bindings.
            return null;
        }
    }

    @Override
    public int getLayoutId(String tag) {
        int layoutId;
        if (tag == null) {
            layoutId = 0;
        } else {
            // Unknown tags give 0, the same value as a null tag.
            Integer found = (Integer)LayoutTags.tagToLayoutId.get(tag);
            if (found == null) {
                layoutId = 0;
            } else {
                layoutId = found;
            }
        }

        return layoutId;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The ids of res.DataBindingIds: _all and the editors' viewModel.
        if (localId == DataBindingIds._all) return "_all";
        if (localId == DataBindingIds.viewModel) return "viewModel";
        return null;
    }

    static {
        idToIndex.put(LayoutIds.br_fragment_editor, 1);
        idToIndex.put(LayoutIds.mn_br_fragment_editor_purple, 2);
    }

    /**
     * Holder class, so the tag map is built on the first call to getLayoutId and not when the
     * mapper loads.
     */
    private abstract static class LayoutTags {
        static final HashMap tagToLayoutId = new HashMap(2);

        static {
            tagToLayoutId.put("layout/br_fragment_editor_0", LayoutIds.br_fragment_editor);
            tagToLayoutId.put("layout/mn_br_fragment_editor_purple_0", LayoutIds.mn_br_fragment_editor_purple);
        }
    }
}
