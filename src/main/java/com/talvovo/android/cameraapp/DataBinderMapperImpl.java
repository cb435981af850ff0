/*
 * Acts as the app module's data binding mapper, but every table it holds is empty. For any input,
 * getDataBinder returns null, getLayoutId returns 0 and convertBrIdToString returns null. Only
 * collectDependencies does real work: it hands back five mappers from other modules, and those
 * mappers hold the actual bindings.
 */
package com.talvovo.android.cameraapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Binding mapper for this module. It maps no layouts of its own; real bindings come from the
 * mappers listed in collectDependencies().
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray tagRequiredLayouts;

  static {
    tagRequiredLayouts = new SparseIntArray(0);
  }

  @Override
  public List collectDependencies() {
    // The capacity of 5 matches the five mappers added below, so the list never grows while it is
    // being filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new org.greenrobot.background_remover.DataBinderMapperImpl());
    result.add(new org.greenrobot.body_editor.DataBinderMapperImpl());
    result.add(new org.greenrobot.imagepicker.DataBinderMapperImpl());
    result.add(new org.greenrobot.object_remover.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // tagRequiredLayouts is empty, so get() returns 0, the tag check never runs and getDataBinder()
    // always returns null.
    int localizedLayoutId = tagRequiredLayouts.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, so this overload can't fail on
    // an empty index.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = tagRequiredLayouts.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as a tag that is missing from layoutIds.
    if (tag == null) {
      return 0;
    }
    // layoutIds is empty, so every non-null tag also ends up returning 0.
    Integer tmpVal = (Integer) LayoutIdLookup.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class: layoutIds is built the first time getLayoutId reads it with a non-null tag, not
   * when the mapper class loads.
   */
  private static abstract class LayoutIdLookup {
    static final HashMap layoutIds;

    static {
      layoutIds = new HashMap(0);
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // No binding variables of its own.
    return null;
  }
}
