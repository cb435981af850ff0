/*
 * Shows the screen where the user chooses a photo source. onCreateView inflates the binding,
 * onViewCreated wires the gallery and camera buttons, and onDestroyView drops the binding. The
 * gallery button opens a permission dialog through ThreadUtil.showPermissionDialog with a guarded
 * NavigateToEditorAction. The camera button requests the CAMERA permission through
 * ThreadUtil.requestPermissions with an unguarded NavigateToEditorDirectAction. Both callbacks
 * lead to the same hair editor destination.
 */
package org.greenrobot.haircolorchanger2.fragment.purple;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.haircolor.FragmentSelectPhotoSourceBinding;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import app.nav.StringRes;

import ads2.ThreadUtil;

import ui.ClickBinder;

public final class SelectPhotoSourceFragment extends Fragment {

    /**
     * Set only while the view exists; getBinding throws outside the span from onCreateView to
     * onDestroyView.
     */
    private FragmentSelectPhotoSourceBinding binding;

    private final FragmentSelectPhotoSourceBinding getBinding() {
        FragmentSelectPhotoSourceBinding fragmentSelectPhotoSourceBinding = this.binding;
        Intrinsics.checkNotNull(fragmentSelectPhotoSourceBinding);
        return fragmentSelectPhotoSourceBinding;
    }

    /**
     * Called from onViewCreated after the binding is set, so getBinding cannot fail here.
     */
    private final void setupClickListeners() {
        LinearLayout linearLayout = getBinding().galleryButtonLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "llBtnGallery");
        ClickBinder.bind(linearLayout, view -> onGalleryClicked(this, view));
        LinearLayout linearLayout2 = getBinding().cameraButtonLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "llBtnCamera");
        ClickBinder.bind(linearLayout2, view -> onCameraClicked(this, view));
    }

    private static final void onGalleryClicked(SelectPhotoSourceFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The dialog receives ThreadUtil.currentActivity() rather than this fragment's own
        // activity, along with the permission message resource and the guarded editor callback.
        ThreadUtil.showPermissionDialog(ThreadUtil.currentActivity(), StringRes.mn_ip_must_give_access_permission, new NavigateToEditorAction(fragment));
    }

    private static final void onCameraClicked(SelectPhotoSourceFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Passes a one-element list holding only the CAMERA permission, the value 0, and the
        // direct navigation callback, which has no fragment-gone check.
        ThreadUtil.requestPermissions(CollectionsKt.listOf(new String[]{"android.permission.CAMERA"}), 0, new NavigateToEditorDirectAction(fragment));
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        this.binding = FragmentSelectPhotoSourceBinding.inflate(layoutInflater, viewGroup, false);
        LinearLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view hierarchy, which the fragment instance may outlive.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        setupClickListeners();
    }
}
