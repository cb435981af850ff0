/*
 * Holds the zoom screen's views for data binding. The constructor hands the root to the base class
 * and then looks up imageView by id once. bindViews does nothing because the layout binds no
 * values.
 */
package imagepickerbinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.alexvasilkov.gestures.views.GestureImageView;

import imagepicker.R;

import pickerbinding.PickerBinding;

/** Binding of mn_ip_activity_zoom_out, the zoom screen: one gesture image view. */
public class ActivityZoomOutBinding extends PickerBinding {
    public final GestureImageView imageView;

    public ActivityZoomOutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        imageView = root.findViewById(R.id.imageView);
    }

    @Override
    protected void bindViews() {
    }
}
