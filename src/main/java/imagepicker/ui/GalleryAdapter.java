/*
 * Adapter for the picker's media grid, with an optional camera header ahead of the media items.
 * toggleSelection adds or removes a URI in selectedUris. The list's order is the order of
 * selection and gives each item its 1-based number. After each change the affected rows are
 * notified, and the view holders read selectedUris while binding to show the check state and
 * number. Selection stops at the builder's maximum and reports a message instead, and tapping an
 * item opens a zoom activity.
 */
package imagepicker.ui;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.album.MediaItem2;
import app.recycler.BindingViewHolder;
import app.recycler.SectionViewAdapter;

import com.bumptech.glide.Glide;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import layouts.LayoutIds;

import org.greenrobot.imagepicker.builder.ImagePickerBaseBuilder;
import org.greenrobot.imagepicker.zoom.ImageZoomActivity;

import pickerbinding.CameraItemBinding;
import pickerbinding.MediaItemBinding;

import util.ErrorReporter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图库文件列表的适配器
 * */
public final class GalleryAdapter extends SectionViewAdapter {
    /**
     * 新选中一项后的回调
     * */
    private Function0 onSelectionAdded;
    private final Activity activity;
    private final ImagePickerBaseBuilder builder;
    /**
     * Selected media URIs in selection order; getSelectedUris returns this list itself, so callers
     * see later changes.
     */
    private final List selectedUris;
    private final ExecutorService executor;

    public GalleryAdapter(Activity activity, ImagePickerBaseBuilder builder) {
        // Passes 1 when the builder enables the camera and 0 otherwise; the header holder this
        // adapter creates is the camera cell.
        super(builder.isCameraEnabled() ? 1 : 0);
        this.activity = activity;
        this.builder = builder;
        selectedUris = new ArrayList<>();
        ExecutorService service = Executors.newFixedThreadPool(4);
        executor = service;
    }

    /**
     * 取消媒体项的选择
     * */
    private final void removeSelected(Uri uri) {
        // The removed row rebinds unchecked, and refreshSelected then renumbers the rest. Example:
        // with selection A, B, C, removing A rebinds A's row, and B and C now show 1 and 2.
        int index = indexOfUri(uri);
        selectedUris.remove(uri);
        notifyItemChanged(index);
        refreshSelected();
    }

    /**
     * 选择媒体项
     * */
    private final void selectUri(Uri uri) {
        // Compares for equality with the maximum: with a limit of 9 and 9 chosen, a tap only
        // reports a message. The message string wins, and the resource ID is used when it is null.
        if (selectedUris.size() == builder.getMaxCount()) {
            String message = builder.getMaxCountMessage();
            if (message == null) {
                message = activity.getString(builder.getMaxCountMessageRes());
            }
            ErrorReporter.INSTANCE.report(message);
        } else {
            selectedUris.add(uri);
            // The callback runs after the URI is added, so it sees the new selection size, and
            // before the rows rebind.
            Function0 callback = onSelectionAdded;
            if (callback != null) {
                callback.invoke();
            }
            refreshSelected();
        }
    }

    /**
     * Uri位置索引
     * */
    private final int indexOfUri(Uri uri) {
        // Linear scan comparing URIs with null-safe equality; the match's list index is shifted by
        // getColumnCount() to give the row position. With no match the index becomes -1, so the
        // result is getColumnCount() - 1.
        Iterator iterator = getItems().iterator();
        int index = 0;
        while (true) {
            if (iterator.hasNext()) {
                if (!Intrinsics.areEqual(((MediaItem2) iterator.next()).getUri(), uri)) {
                    index++;
                    continue;
                }
            } else {
                index = -1;
            }
            return index + getColumnCount();
        }
    }

    /**
     * 刷新选中的项
     * */
    private final void refreshSelected() {
        // Rebinds each selected row so its number matches its current place in selectedUris.
        for (Uri uri : (List<Uri>) selectedUris) {
            notifyItemChanged(indexOfUri(uri));
        }
    }

    public final void setOnSelectionAdded(Function0 onSelectionAdded) {
        this.onSelectionAdded = onSelectionAdded;
    }

    /**
     * 切换媒体项的选中状态
     * */
    public final void toggleSelection(Uri uri) {
        if (selectedUris.contains(uri)) {
            removeSelected(uri);
        } else {
            selectUri(uri);
        }
    }

    @Override
    public CameraViewHolder createHeaderHolder(ViewGroup parent) {
        return new CameraViewHolder(parent);
    }

    @Override
    public MediaViewHolder createItemHolder(ViewGroup parent) {
        return new MediaViewHolder(parent);
    }

    public final List getSelectedUris() {
        return selectedUris;
    }

    public final class CameraViewHolder extends SectionViewAdapter.TypedViewHolder {
        public CameraViewHolder(ViewGroup parent) {
            super(parent, LayoutIds.mn_ip_item_gallery_camera);
            ((CameraItemBinding) getBinding()).icon.setImageResource(builder.getCameraIconRes());
            itemView.setBackgroundResource(builder.getCameraBackgroundRes());
        }
    }

    public final class MediaViewHolder extends BindingViewHolder {
        public MediaViewHolder(ViewGroup parent) {
            super(parent, LayoutIds.mn_ip_item_gallery_media);
            MediaItemBinding binding = (MediaItemBinding) getBinding();
            binding.setShowCamera(builder.getShowCamera());
            // Position is read at click time; NO_POSITION means the holder is no longer tied to an
            // item, so the click is ignored.
            binding.container.setOnClickListener(view -> {
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    openZoom((MediaItem2) GalleryAdapter.this.getItem(position));
                }
            });
            binding.setShowCheckbox(false);
        }

        private final void openZoom(MediaItem2 media) {
            // The thumbnail is shared with the zoom screen under a transition name equal to the
            // URI string.
            Bundle options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                    activity, ((MediaItemBinding) getBinding()).thumbnail, media.getUri().toString()).toBundle();
            activity.startActivity(ImageZoomActivity.Companion.createIntent(activity, media.getUri()), options);
        }

        @Override
        public void bind(Object data) {
            bindMedia((MediaItem2) data);
        }

        @Override
        public void onRecycled() {
            // Glide.with throws for a destroyed activity, so clearing is skipped once the screen
            // is gone.
            if (activity.isDestroyed()) {
                return;
            }
            Glide.with(activity).clear(((MediaItemBinding) getBinding()).thumbnail);
        }

        public void bindMedia(MediaItem2 data) {
            MediaItemBinding binding = (MediaItemBinding) getBinding();
            binding.setMediaItem(data);
            // Selected state and number both come from selectedUris; for example, the URI at index
            // 2 shows 3.
            binding.setIsSelected(selectedUris.contains(data.getUri()));
            if (binding.getIsSelected()) {
                binding.setSelectionNumber(selectedUris.indexOf(data.getUri()) + 1);
            }

            binding.setShowCheckbox(builder.isCheckboxEnabled()
                    && binding.getMediaItem() instanceof MediaItem2.ImageItem);

            binding.setShowPlayIcon(builder.isPlayIconEnabled()
                    && binding.getMediaItem() instanceof MediaItem2.VideoItem);

            if (data instanceof MediaItem2.VideoItem) {
                ((MediaItemBinding) getBinding()).setDuration(((MediaItem2.VideoItem) data).getFormattedDuration());
            }
        }
    }
}
