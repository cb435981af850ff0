/*
 * Holds an album row's values in fields set through setters that each call changed(); bindViews
 * then draws all of them at once from the fields.
 */
package pickerbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.album.Album;

import com.bumptech.glide.Glide;

import imagepicker.R;

/** Binding of mn_ip_item_album: album (name, thumbnail), isSelected, title (the count text). */
public class AlbumItemBinding extends PickerBinding {
    public final ImageView thumbnail;
    private final TextView albumName;
    private final TextView albumCount;
    private Album album;
    private boolean isSelected;
    private String title;

    public AlbumItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        thumbnail = root.findViewById(R.id.thumbnail);
        albumName = root.findViewById(R.id.albumName);
        albumCount = root.findViewById(R.id.albumCount);
    }

    public void setAlbum(Album album) {
        this.album = album;
        changed();
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
        changed();
    }

    public void setTitle(String title) {
        this.title = title;
        changed();
    }

    @Override
    protected void bindViews() {
        // Selected rows get a fixed background color; 0 clears it, so a row that was selected
        // before loses the color.
        getRoot().setBackgroundColor(isSelected ? 0x1F1E88E5 : 0);
        albumCount.setText(title);
        // With no album, the name and thumbnail keep whatever they showed before; the count text
        // is set either way.
        if (album != null) {
            albumName.setText(album.getName());
            Glide.with(thumbnail).load(album.getThumbnailUri()).centerCrop().into(thumbnail);
        }
    }
}
