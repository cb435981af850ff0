/*
 * Maps four layouts to their data-binding classes. getDataBinder turns a layout resource id into a
 * local constant through layoutIdMap, checks the root view's tag against the expected tag string,
 * and constructs the matching binding. getLayoutId goes the other way, from tag to layout id.
 * collectDependencies lists the mappers of two other modules so their layouts can be resolved as
 * well.
 */
package org.greenrobot.object_remover;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import galnorio.Limits;
import galnorio.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding3.FragmentLayoutBindingImpl;
import app.databinding3.EditFragmentBindingImpl;
import app.databinding3.HomeFragmentBindingImpl;
import app.databinding3.ResultFragmentBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout does not belong to this mapper.
   */
  private static final int LAYOUT_ACTIVITYOBJECTREMOVER = 1;

  private static final int LAYOUT_FRAGMENTEDIT = 2;

  private static final int LAYOUT_FRAGMENTHOME = 3;

  private static final int LAYOUT_FRAGMENTRESULT = 4;

  private static final SparseIntArray layoutIdMap = new SparseIntArray(4);

  static {
    layoutIdMap.put(R.layout.orm_activity_object_remover, LAYOUT_ACTIVITYOBJECTREMOVER);
    layoutIdMap.put(R.layout.orm_fragment_edit, LAYOUT_FRAGMENTEDIT);
    layoutIdMap.put(R.layout.orm_fragment_home, LAYOUT_FRAGMENTHOME);
    layoutIdMap.put(R.layout.orm_fragment_result, LAYOUT_FRAGMENTRESULT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new org.greenrobot.imagepicker.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.orm_fragment_edit maps to 2 and reaches the edit case; an unknown id
    // maps to 0 and falls through to null.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root view lacks a tag throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYOBJECTREMOVER: {
          // Only the exact tag string is accepted; any other tag on a known layout throws
          // IllegalArgumentException.
          if ("layout/orm_activity_object_remover_0".equals(tag)) {
            return new FragmentLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for orm_activity_object_remover is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDIT: {
          if ("layout/orm_fragment_edit_0".equals(tag)) {
            return new EditFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for orm_fragment_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/orm_fragment_home_0".equals(tag)) {
            return new HomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for orm_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRESULT: {
          if ("layout/orm_fragment_result_0".equals(tag)) {
            return new ResultFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for orm_fragment_result is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; a known layout id with no tag throws, and every
      // other path returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The ids of galnorio.Limits: _all and the edit screen's viewModel.
    if (localId == Limits.MIN_LEVEL) return "_all";
    if (localId == Limits.MAX_LEVEL) return "viewModel";
    // Ids other than these two map to null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Both a null tag and an unknown tag give 0, the same "not found" value used by layoutIdMap.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagLookup.layoutTags.get(tag);
    // The null check comes before unboxing, which would otherwise throw for unknown tags.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Nested holder class, so the map is built only when getLayoutId first uses it.
   */
  private abstract static class LayoutTagLookup {
    /**
     * The keys are the same tag strings getDataBinder compares against, so the two lookups must be
     * edited together.
     */
    static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(4);

    static {
      layoutTags.put("layout/orm_activity_object_remover_0", R.layout.orm_activity_object_remover);
      layoutTags.put("layout/orm_fragment_edit_0", R.layout.orm_fragment_edit);
      layoutTags.put("layout/orm_fragment_home_0", R.layout.orm_fragment_home);
      layoutTags.put("layout/orm_fragment_result_0", R.layout.orm_fragment_result);
    }
  }
}
