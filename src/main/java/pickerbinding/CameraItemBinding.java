/*
 * Keeps only the tile's icon view, public so other code can set it; bindViews draws nothing,
 * because the tile has no stored values.
 */
package pickerbinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import imagepicker.R;

/** Binding of mn_ip_item_gallery_camera, the camera tile at the head of the gallery grid. */
public class CameraItemBinding extends PickerBinding {
    public final ImageView icon;

    public CameraItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        icon = root.findViewById(R.id.icon);
    }

    @Override
    protected void bindViews() {
    }
}
