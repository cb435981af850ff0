package pickerbinding;

import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.bumptech.glide.Glide;

import imagepicker.R;

/** Binding of mn_ip_item_selected_media: one chosen URI in the strip of selected media. */
public class SelectedMediaItemBinding extends PickerBinding {
    public final FrameLayout container;
    public final ImageView thumbnail;
    private Uri uri;

    public SelectedMediaItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        container = root.findViewById(R.id.container);
        thumbnail = root.findViewById(R.id.thumbnail);
    }

    public void setUri(Uri uri) {
        this.uri = uri;
        changed();
    }

    @Override
    protected void bindViews() {
        if (uri != null) {
            Glide.with(thumbnail).load(uri).centerCrop().into(thumbnail);
        }
    }
}
