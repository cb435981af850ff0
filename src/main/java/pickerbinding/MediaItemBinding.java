/*
 * Stores each value through a setter that calls changed(), and bindViews draws every view from the
 * stored fields. The thumbnail is reloaded only when the item changes, which shownItem tracks.
 */
package pickerbinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingComponent;

import app.album.MediaItem2;

import com.bumptech.glide.Glide;

import imagepicker.R;

/**
 * Binding of mn_ip_item_gallery_media: the thumbnail (its transition name is the URI, as the zoom
 * screen expects), the selection mark with its number, the play icon and the duration of a video.
 * container is the zoom corner.
 */
public class MediaItemBinding extends PickerBinding {
    public final FrameLayout container;
    public final ImageView thumbnail;
    private final View selectedOverlay;
    private final TextView selectionNumber;
    private final ImageView playIcon;
    private final TextView durationText;
    private MediaItem2 mediaItem;
    /**
     * The item whose thumbnail was last loaded, compared by identity, so binding the same object
     * again skips a new Glide load.
     */
    private MediaItem2 shownItem;
    private boolean isSelected;
    /**
     * The selection's number, shown only while the item is selected.
     */
    private int number;
    private boolean showCheckbox;
    private boolean showPlayIcon;
    private boolean showCamera;
    private String duration;

    public MediaItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        container = root.findViewById(R.id.container);
        thumbnail = root.findViewById(R.id.thumbnail);
        selectedOverlay = root.findViewById(R.id.selectedOverlay);
        selectionNumber = root.findViewById(R.id.selectionNumber);
        playIcon = root.findViewById(R.id.playIcon);
        durationText = root.findViewById(R.id.duration);
    }

    public MediaItem2 getMediaItem() {
        return mediaItem;
    }

    public void setMediaItem(MediaItem2 mediaItem) {
        this.mediaItem = mediaItem;
        changed();
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
        changed();
    }

    public void setSelectionNumber(int number) {
        this.number = number;
        changed();
    }

    public void setShowCheckbox(boolean showCheckbox) {
        this.showCheckbox = showCheckbox;
        changed();
    }

    public void setShowPlayIcon(boolean showPlayIcon) {
        this.showPlayIcon = showPlayIcon;
        changed();
    }

    public boolean getShowCamera() {
        return showCamera;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
        changed();
    }

    public void setDuration(String duration) {
        this.duration = duration;
        changed();
    }

    @Override
    protected void bindViews() {
        selectedOverlay.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        // The number badge shows whenever checkboxes do: a selected item shows its number on the
        // selection background, and an unselected one shows an empty checkbox background.
        selectionNumber.setVisibility(showCheckbox ? View.VISIBLE : View.GONE);
        selectionNumber.setText(isSelected ? String.valueOf(number) : "");
        selectionNumber.setBackgroundResource(isSelected ? R.drawable.mn_ip_bg_selection : R.drawable.mn_ip_bg_checkbox);
        playIcon.setVisibility(showPlayIcon ? View.VISIBLE : View.GONE);
        // The duration shows only on a tile that shows the play icon and has a duration text; a
        // null duration hides it even when the play icon is visible.
        durationText.setVisibility(showPlayIcon && duration != null ? View.VISIBLE : View.GONE);
        durationText.setText(duration);
        // Reloads when a different object is bound or the thumbnail has no drawable; binding the
        // same item again with its image in place leaves Glide alone.
        if (mediaItem != null && (mediaItem != shownItem || thumbnail.getDrawable() == null)) {
            shownItem = mediaItem;
            // The transition name is set with each load, so it always matches the item whose image
            // is shown.
            ViewCompat.setTransitionName(thumbnail, mediaItem.getUri().toString());
            Glide.with(thumbnail).load(mediaItem.getUri()).centerCrop().into(thumbnail);
        }
    }
}
