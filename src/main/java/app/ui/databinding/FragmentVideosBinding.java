/*
 * Binds the videos tab layout, whose root is a NestedScrollableHost holding a TabLayout and a
 * ViewPager2. inflate builds it from LayoutIds, and bind resolves both children by ViewIds before
 * building the holder.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import app.nav.LayoutIds;
import app.nav.ViewIds;
import com.google.android.material.tabs.TabLayout;
import org.greenrobot.videobgchanger.view.NestedScrollableHost;

/** Binding of the videos tab: its trending and gallery pages. */
public final class FragmentVideosBinding implements ViewBinding {
    @NonNull
    private final NestedScrollableHost root;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ViewPager2 viewPager;

    private FragmentVideosBinding(@NonNull NestedScrollableHost root, @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public NestedScrollableHost getRoot() {
        return root;
    }

    @NonNull
    public static FragmentVideosBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // Inflates detached, then calls addView by hand when attach is true; attach true with a
        // null parent throws NullPointerException.
        View root = inflater.inflate(LayoutIds.mn_vbc_fragment_videos, parent, false);
        if (attach) parent.addView(root);
        return bind(root);
    }

    /** Looks the views up in field order; the first one missing is named in the exception. */
    @NonNull
    public static FragmentVideosBinding bind(@NonNull View view) {
        int id;
        // tabLayout is found by videosTabLayout and viewPager by videosViewPager; if the pager is
        // missing, the failure reports id still set to videosViewPager.
        id = ViewIds.videosTabLayout;
        TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
        if (tabLayout != null) {
            id = ViewIds.videosViewPager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
            if (viewPager != null) {
                // getRoot returns a NestedScrollableHost, so the cast throws ClassCastException if
                // the layout root is any other class.
                return new FragmentVideosBinding((NestedScrollableHost) view, tabLayout, viewPager);
            }
        }
        // Resolving the entry name needs Resources, which are taken from the root view itself.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
