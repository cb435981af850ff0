/*
 * Maps the picker's data-binding layout ids to their generated binding classes. A static block
 * fills two matching lookups through put: id to expected root tag, and tag back to id.
 * getDataBinder checks a view's tag against the expected one before it builds the binding, and
 * getLayoutId does the reverse lookup.
 */
package org.greenrobot.imagepicker;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import imagepicker.R;

import imagepickerbinding.ActivityZoomOutBinding;

import java.util.HashMap;

import pickerbinding.AlbumItemBinding;
import pickerbinding.CameraItemBinding;
import pickerbinding.MediaItemBinding;
import pickerbinding.SelectedMediaItemBinding;

/**
 * Binding mapper of the image picker module: its five data-binding layouts, each known by the tag
 * "layout/<name>_0" on its root view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final SparseArray<String> layoutTags = new SparseArray<>(5);
    private static final HashMap<String, Integer> layoutIds = new HashMap<>(5);

    static {
        put(R.layout.mn_ip_activity_zoom_out, "layout/mn_ip_activity_zoom_out_0");
        put(R.layout.mn_ip_item_album, "layout/mn_ip_item_album_0");
        put(R.layout.mn_ip_item_gallery_camera, "layout/mn_ip_item_gallery_camera_0");
        put(R.layout.mn_ip_item_gallery_media, "layout/mn_ip_item_gallery_media_0");
        put(R.layout.mn_ip_item_selected_media, "layout/mn_ip_item_selected_media_0");
    }

    /**
     * Writes both directions at once, so layoutTags and layoutIds stay inverses of each other.
     */
    private static void put(int layoutId, String tag) {
        layoutTags.put(layoutId, tag);
        layoutIds.put(tag, layoutId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id outside the table gives null, not an error.
        String expected = layoutTags.get(layoutId);
        if (expected == null) {
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The root tag must match exactly. For example, a view inflated from mn_ip_item_album must
        // carry layout/mn_ip_item_album_0; any other tag throws.
        if (!expected.equals(tag)) {
            throw new IllegalArgumentException("The tag for " + expected + " is invalid. Received: " + tag);
        }
        if (layoutId == R.layout.mn_ip_activity_zoom_out) {
            return new ActivityZoomOutBinding(component, view);
        } else if (layoutId == R.layout.mn_ip_item_album) {
            return new AlbumItemBinding(component, view);
        } else if (layoutId == R.layout.mn_ip_item_gallery_camera) {
            return new CameraItemBinding(component, view);
        } else if (layoutId == R.layout.mn_ip_item_gallery_media) {
            return new MediaItemBinding(component, view);
        }
        // Reached only for mn_ip_item_selected_media, the one id left after the table lookup and
        // the four checks above.
        return new SelectedMediaItemBinding(component, view);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // None of the picker's layouts has a merge root.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null or unknown tag gives 0.
        Integer id = tag == null ? null : layoutIds.get(tag);
        return id == null ? 0 : id;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The picker's bindings have no variables besides the implicit _all (0).
        return localId == 0 ? "_all" : null;
    }
}
