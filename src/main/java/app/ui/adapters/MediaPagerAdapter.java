package app.ui.adapters;

import androidx.fragment.app.Fragment;

import com.talvovo.android.cameraapp.adapter.Media;
import com.talvovo.android.cameraapp.fragments.MediaFragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import androidx.viewpager2.adapter.FragmentStateAdapter;

/**
 * Pager adapter that supplies a fragment for each media item.
 */
public final class MediaPagerAdapter extends FragmentStateAdapter {
    private final List mediaList;
    private final Function2 onDeleteClick;
    /**
     * These ids are kept in step with mediaList so that containsItem can answer from the set.
     */
    private final Set mediaIds;

    public MediaPagerAdapter(Fragment fragment, List mediaList, Function2 onDeleteClick) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(mediaList, "mediaList");
        Intrinsics.checkNotNullParameter(onDeleteClick, "onDeleteClick");
        
        this.mediaList = mediaList;
        this.onDeleteClick = onDeleteClick;
        
        // Item ids are the hash codes of the media items
        Iterable iterable = (Iterable) mediaList;
        Collection ids = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        
        for (Object item : iterable) {
            Media media = (Media) item;
            // An id is the media's hashCode widened to long; getItemId and removeItem must use the
            // same mapping.
            long id = (long) media.hashCode();
            ids.add(id);
        }
        
        this.mediaIds = CollectionsKt.toMutableSet(ids);
    }

    @Override
    public boolean containsItem(long itemId) {
        return mediaIds.contains(itemId);
    }

    @Override
    public Fragment createFragment(int position) {
        return MediaFragment.Companion.newInstance((Media) mediaList.get(position));
    }

    @Override
    public int getItemCount() {
        return mediaList.size();
    }

    @Override
    public long getItemId(int position) {
        // The id must match the hashCode-to-long mapping stored in mediaIds.
        return (long) ((Media) mediaList.get(position)).hashCode();
    }

    /**
     * Removes an item from the adapter and its underlying data.
     * Also triggers the delete callback.
     */
    public final void removeItem(int position) {
        // Positions at or past the end are ignored, and no callback is made.
        if (position < mediaList.size()) {
            Media removedMedia = (Media) mediaList.remove(position);
            // The id is removed so that containsItem no longer reports the removed item.
            mediaIds.remove((long) removedMedia.hashCode());
            
            notifyItemRemoved(position);
            
            // The callback gets true once the last item is gone, along with the removed URI.
            boolean isEmpty = mediaList.size() == 0;
            onDeleteClick.invoke(isEmpty, removedMedia.getUri());
        }
    }

    /**
     * Executes an action with the media at the given position, if there is one.
     */
    public final void withItem(int position, Function1 action) {
        Intrinsics.checkNotNullParameter(action, "action");
        
        // Positions at or past the end skip the action entirely.
        if (position < mediaList.size()) {
            Object media = mediaList.get(position);
            action.invoke(media);
        }
    }
}
