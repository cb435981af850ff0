/*
 * Binds a background selection screen whose ConstraintLayout root holds a back ImageView, a
 * Material TabLayout, a title TextView, a plain View and a ViewPager2. inflate creates the layout
 * and passes its root to bind. bind looks up the five children in order and stops at the first one
 * missing, throwing with that ID's resource name. When all five are found, it stores them in final
 * fields that getRoot's caller can use directly.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import app.nav.LayoutIds;
import app.nav.ViewIds;

public final class SelectBackgroundBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvTitle;
    /**
     * Typed as a plain View, so a widget of any class carrying this ID satisfies the lookup.
     */
    @NonNull
    public final View view2;
    @NonNull
    public final ViewPager2 viewPager;

    private SelectBackgroundBinding(@NonNull ConstraintLayout root,
                                    @NonNull ImageView ivBack,
                                    @NonNull TabLayout tabLayout,
                                    @NonNull TextView tvTitle,
                                    @NonNull View view2,
                                    @NonNull ViewPager2 viewPager) {
        this.root = root;
        this.ivBack = ivBack;
        this.tabLayout = tabLayout;
        this.tvTitle = tvTitle;
        this.view2 = view2;
        this.viewPager = viewPager;
    }

    /**
     * id tracks the lookup in progress. For instance, if iv_back and tabLayout are found but
     * tv_title is not, id is ViewIds.tv_title at the throw, and view2 and viewPager are not
     * searched for.
     */
    public static SelectBackgroundBinding bind(View view) {
        int id;
        ImageView ivBack = ViewBindings.findChildViewById(view, ViewIds.iv_back);
        if (ivBack != null) {
            id = ViewIds.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(view, id);
            if (tabLayout != null) {
                id = ViewIds.tv_title;
                TextView tvTitle = ViewBindings.findChildViewById(view, id);
                if (tvTitle != null) {
                    id = ViewIds.view2;
                    View view2 = ViewBindings.findChildViewById(view, id);
                    if (view2 != null) {
                        id = ViewIds.viewPager;
                        ViewPager2 viewPager = ViewBindings.findChildViewById(view, id);
                        if (viewPager != null) {
                            // The cast requires the bound view to be a ConstraintLayout.
                            return new SelectBackgroundBinding((ConstraintLayout) view, ivBack, tabLayout, tvTitle, view2, viewPager);
                        }
                    }
                }
            }
        } else {
            // iv_back was looked up with its constant rather than through id, so id is set here
            // for the message.
            id = ViewIds.iv_back;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static SelectBackgroundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // Inflating without attaching returns the layout root itself, which bind expects.
        View root = inflater.inflate(LayoutIds.mn_vbc_fragment_select_background, parent, false);
        // A true attach requires a non-null parent.
        if (attach) parent.addView(root);
        return bind(root);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
