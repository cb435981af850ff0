/*
 * Binds a layout that pairs a Material TabLayout with a ViewPager2 under a NestedScrollableHost
 * root. inflate creates the layout and passes its root to bind. bind looks up the tab strip first
 * and then the pager. If either is missing, it throws with that view's resource name; otherwise it
 * wraps both in a binding whose references never change.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import org.greenrobot.videobgchanger.view.NestedScrollableHost;

import app.nav.LayoutIds;
import app.nav.ViewIds;

// ViewBinding for tabs + ViewPager2 photos host
public final class PhotosBinding implements ViewBinding {
    @NonNull
    private final NestedScrollableHost root;
    @NonNull
    public final TabLayout photosTabLayout;
    @NonNull
    public final ViewPager2 photosViewPager;

    private PhotosBinding(@NonNull NestedScrollableHost root,
                          @NonNull TabLayout photosTabLayout,
                          @NonNull ViewPager2 photosViewPager) {
        this.root = root;
        this.photosTabLayout = photosTabLayout;
        this.photosViewPager = photosViewPager;
    }

    public static PhotosBinding bind(View view) {
        // id follows each lookup. If the tab layout is found but the pager is not, id equals
        // ViewIds.photosViewPager at the throw, and the message names the pager.
        int id = ViewIds.photosTabLayout;
        TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
        if (tabLayout != null) {
            id = ViewIds.photosViewPager;
            ViewPager2 pager = ViewBindings.findChildViewById(view, id);
            if (pager != null) {
                // The cast requires the bound view to be a NestedScrollableHost; another root type
                // fails with ClassCastException.
                return new PhotosBinding((NestedScrollableHost) view, tabLayout, pager);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static PhotosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // Inflating without attaching returns the layout's own root, which bind requires.
        View root = inflater.inflate(LayoutIds.mn_vbc_fragment_photos, parent, false);
        // A true attach requires a non-null parent.
        if (attach) parent.addView(root);
        return bind(root);
    }

    @Override
    @NonNull
    public NestedScrollableHost getRoot() {
        return root;
    }
}
