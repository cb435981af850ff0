package app.ui.adapters;

import androidx.fragment.app.Fragment;

import com.talvovo.android.cameraapp.adapter.Media;
import com.talvovo.android.cameraapp.fragments.MediaFragment;

import fd.l_2;
import fd.p_2;

import gd.n_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import uc.o_2;

import z2.a_2;

/**
 * Pager adapter that supplies a fragment for each media item.
 */
public final class MediaPagerAdapter extends a_2 {
    private final List mediaList;
    private final p_2 onDeleteClick;
    /**
     * These ids are kept in step with mediaList so that d can answer from the set.
     */
    private final Set mediaIds;

    public MediaPagerAdapter(Fragment fragment, List mediaList, p_2 onDeleteClick) {
        super(fragment);
        n_2.f(fragment, "fragment");
        n_2.f(mediaList, "mediaList");
        n_2.f(onDeleteClick, "onDeleteClick");
        
        this.mediaList = mediaList;
        this.onDeleteClick = onDeleteClick;
        
        // Item ids are the hash codes of the media items
        Iterable iterable = (Iterable) mediaList;
        Collection ids = new ArrayList(o_2.u(iterable, 10));
        
        for (Object item : iterable) {
            Media media = (Media) item;
            // An id is the media's hashCode widened to long; getItemId and removeItem must use the
            // same mapping.
            long id = (long) media.hashCode();
            ids.add(id);
        }
        
        this.mediaIds = o_2.E0(ids);
    }

    @Override
    public boolean d(long itemId) {
        return mediaIds.contains(itemId);
    }

    @Override
    public Fragment e(int position) {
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
            // The id is removed so that d no longer reports the removed item.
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
    public final void withItem(int position, l_2 action) {
        n_2.f(action, "action");
        
        // Positions at or past the end skip the action entirely.
        if (position < mediaList.size()) {
            Object media = mediaList.get(position);
            action.invoke(media);
        }
    }
}
