/*
 * Lists the user's finished videos above a row of promoted apps. onCreateView inflates the
 * binding, wires the back button and asks MediaLibrary for the videos. A non-empty list gets an
 * adapter whose click callback navigates to the share screen with the picked video's Uri; an empty
 * list shows the empty state instead. onViewCreated then shows or hides the apps row from a remote
 * config flag and fills it, with clicks going to PreviewItemClickHandler. The binding is valid
 * only between onCreateView and onDestroyView.
 */
package org.greenrobot.videobgchanger.ui.completed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.FragmentKt;

import app.media.MediaLibrary;
import app.nav.ViewIds;
import app.ui.OurAppsAdapter;
import app.ui.VideoListAdapter;
import app.ui.databinding.FragmentCompletedWorkBinding;

import ads2.RemoteConfigHelper;

import java.util.List;

import kotlin.TuplesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import navigation.NavigationHelper;

import ourapps.PreviewItems;

public final class CompletedWorkFragment extends Fragment {

    private FragmentCompletedWorkBinding binding;

    /**
     * Throws when binding is null, before onCreateView or after onDestroyView.
     */
    private FragmentCompletedWorkBinding getBinding() {
        FragmentCompletedWorkBinding value = this.binding;
        Intrinsics.checkNotNull(value);
        return value;
    }

    private void loadOurApps() {
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        List appInfos = PreviewItems.getApps(requireContext);
        // The adapter and the click handler get the same list, so a clicked position indexes
        // exactly the items the adapter shows.
        OurAppsAdapter adapter = new OurAppsAdapter(appInfos, new PreviewItemClickHandler(appInfos, this));
        getBinding().previewList.setAdapter(adapter);
    }

    private static final void goBack(CompletedWorkFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // When the fragment is no longer attached to an activity, the click does nothing.
        FragmentActivity activity = this$0.getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = FragmentCompletedWorkBinding.inflate(inflater, container, false);
        getBinding().btnBack.setOnClickListener((view) -> CompletedWorkFragment.goBack(CompletedWorkFragment.this, view));
        MediaLibrary mediaLibrary = MediaLibrary.INSTANCE;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        List videoList = mediaLibrary.listVideos(requireContext);
        // After this branch, exactly one of videoList and emptyState is visible.
        if (!videoList.isEmpty()) {
            getBinding().videoList.setVisibility(View.VISIBLE);
            getBinding().emptyState.setVisibility(View.GONE);
            final class ShareNavigator extends Lambda implements Function1 {
                ShareNavigator() {
                    super(1);
                }

                public final void navigateToShare(Uri uri) {
                    Intrinsics.checkNotNullParameter(uri, "videoUri");
                    // The chosen Uri is the single navigation argument, stored under the key
                    // "video_uri". The completed-work destination id goes to NavigationHelper
                    // alongside the action id.
                    NavigationHelper.navigate(FragmentKt.findNavController(CompletedWorkFragment.this), ViewIds.completedWorkFragment, ViewIds.action_completedWorkFragment_to_shareFragment, BundleKt.bundleOf(TuplesKt.to("video_uri", uri)));
                }

                @Override
                public Object invoke(Object p1) {
                    navigateToShare((Uri) p1);
                    return Unit.INSTANCE;
                }
            }
            getBinding().videoList.setAdapter(new VideoListAdapter(videoList, new ShareNavigator()));
        } else {
            // With no videos, no adapter is set on videoList.
            getBinding().videoList.setVisibility(View.GONE);
            getBinding().emptyState.setVisibility(View.VISIBLE);
        }
        ConstraintLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // The flag only sets visibility; loadOurApps below still runs and fills the list when the
        // row is hidden.
        boolean showPreview = RemoteConfigHelper.getBoolean(getContext(), "show_our_apps_on_preview");
        getBinding().ourAppsContainer.setVisibility(showPreview ? View.VISIBLE : View.GONE);
        // Runs here rather than in onCreateView, after the binding is in place and the flag has
        // been applied.
        loadOurApps();
    }
}
