/*
 * Maps data binding layouts to generated binding classes for this module, with be_fragment_editor
 * as the only layout it knows. getDataBinder checks the view's tag and returns an
 * EditorFragmentBindingImpl for that one layout. getLayoutId does the reverse lookup from tag text
 * to layout id. collectDependencies names the other mappers that handle the rest of the layouts.
 * convertBrIdToString turns two binding ids into their names.
 */
package org.greenrobot.body_editor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.EditorFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ui.viewmodels.LayoutIds;
import ui.viewmodels.Limits;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps layout id to binding type. Type 1 stands for be_fragment_editor.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(LayoutIds.be_fragment_editor, 1);
    }

    @Override
    public List collectDependencies() {
        ArrayList arrayList = new ArrayList(2);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new org.greenrobot.imagepicker.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int i) {
        // SparseIntArray.get returns 0 for a missing key, so any unregistered layout gets null
        // below.
        int bindingType = layoutIds.get(i);
        if (bindingType <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        } else if (bindingType == 1) {
            // The tag is the text written into the inflated root view. Any other tag means the
            // view does not match this layout's binding.
            if ("layout/be_fragment_editor_0".equals(tag)) {
                return new EditorFragmentBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for be_fragment_editor is invalid. Received: " + tag);
        } else {
            return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int i) {
        // Returns null for an empty array or an unknown layout. A tagged first view also gets
        // null, because no registered layout uses several root views. An untagged first view
        // throws.
        if (views == null || views.length == 0 || layoutIds.get(i) <= 0) {
            return null;
        }
        if (views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String str) {
        Integer num;
        // Returns 0 when the string is null and when it is not a known tag. For example,
        // "layout/be_fragment_editor_0" maps to LayoutIds.be_fragment_editor.
        if (str == null || (num = (Integer) InnerLayoutIdLookup.sKeys.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The ids of ui.viewmodels.Limits: _all and the editor's viewModel.
        if (localId == Limits.MIN_VALUE) return "_all";
        if (localId == Limits.MAX_VALUE) return "viewModel";
        return null;
    }

    /**
     * The static block fills sKeys the first time getLayoutId touches it.
     */
    private abstract static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys;

        static {
            HashMap<String, Integer> hashMap = new HashMap<>(1);
            sKeys = hashMap;
            hashMap.put("layout/be_fragment_editor_0", Integer.valueOf(LayoutIds.be_fragment_editor));
        }
    }
}
