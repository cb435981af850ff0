/*
 * Adapter for the picker's album list. It renders each Album through a layout binding and tracks
 * one highlighted index. setSelectedAlbum moves the highlight and asks for both affected rows to
 * rebind. While binding, the view holder compares its position with selectedIndex and builds its
 * title from the builder's count format and the album's media count.
 */
package imagepicker.ui;

import android.view.ViewGroup;

import app.album.Album;
import app.recycler.BindingViewHolder;
import app.recycler.SectionAdapter;

import com.bumptech.glide.Glide;

import layouts.LayoutIds;

import org.greenrobot.imagepicker.builder.ImagePickerBaseBuilder;

import pickerbinding.AlbumItemBinding;

import util.CountFormatter;

/**
 * 图库文件夹/专辑的适配器
 * */
public final class AlbumAdapter extends SectionAdapter {
    /**
     * Index into getItems of the highlighted album; it starts at 0, so the first album shows as
     * selected until another is chosen.
     */
    private int selectedIndex;
    private final ImagePickerBaseBuilder builder;

    public AlbumAdapter(ImagePickerBaseBuilder builder) {
        super(0, 1, null);
        this.builder = builder;
    }

    @Override
    public AlbumViewHolder createViewHolder(ViewGroup parent, SectionAdapter.ViewType viewType) {
        return new AlbumViewHolder(parent);
    }

    /**
     * 设置当前显示的图库/文件夹
     * */
    public final void setSelectedAlbum(Album album) {
        // Albums not in the list give -1 and are ignored. Example: highlight at 0, album found at
        // 3, so the index becomes 3 and rows 0 and 3 rebind, which clears the old row's mark.
        int index = getItems().indexOf(album);
        if (index >= 0) {
            int lastIndex = selectedIndex;
            if (lastIndex != index) {
                selectedIndex = index;
                notifyItemChanged(lastIndex);
                notifyItemChanged(selectedIndex);
            }
        }
    }

    public final class AlbumViewHolder extends BindingViewHolder {
        public AlbumViewHolder(ViewGroup parent) {
            super(parent, LayoutIds.mn_ip_item_album);
        }

        @Override
        public void bind(Object data) {
            bindAlbum((Album) data);
        }

        @Override
        public void onRecycled() {
            // Cancels the thumbnail's Glide load, so a reused row does not show the previous
            // album's image.
            Glide.with(itemView).clear(((AlbumItemBinding) getBinding()).thumbnail);
        }

        public void bindAlbum(Album data) {
            ((AlbumItemBinding) getBinding()).setAlbum(data);
            ((AlbumItemBinding) getBinding()).setIsSelected(getAdapterPosition() == selectedIndex);
            ((AlbumItemBinding) getBinding()).setTitle(
                    CountFormatter.INSTANCE.format(builder.getAlbumCountFormat(), data.getMediaCount()));
        }
    }
}
