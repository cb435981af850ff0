/*
 * Screen where the user picks a photo from the gallery or takes one with the camera; the Uri is
 * then stored on the activity-scoped BodyEditorViewModel and the app navigates to the editor. A
 * gallery tap goes through the main thread, an interstitial and the gallery picker
 * (GalleryClickAction, ImagePickerAction, ImagePickerUriCallback). A camera tap starts the
 * picker's camera directly with CameraUriCallback. Both paths end in forwardUri and openEditor.
 * The view binding exists only between onCreateView and onDestroyView.
 */
package org.greenrobot.body_editor.purple;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.navigation.fragment.FragmentKt;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.imagepicker.builder.ImagePicker;

import kotlin.Lazy;

import ui.viewmodels.BodyEditorViewModel;
import ui.viewmodels.ViewIds;

import ads2.AdUtils;
import ads2.ThreadUtil;

import ui.ClickBinder;
import navigation.NavigationHelper;

import app.binding.PhotoSourceFragmentBinding;

public final class SelectPhotoSourceFragment extends Fragment {

    private PhotoSourceFragmentBinding binding;
    /**
     * The three providers scope the view model to the host activity, so the editor reached after
     * navigation sees the same instance and the Uri set here.
     */
    private final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(BodyEditorViewModel.class), new ActivityViewModelStoreProvider(this), new CreationExtrasProvider(null, this), new ViewModelFactoryProvider(this));

    private final PhotoSourceFragmentBinding getBinding() {
        PhotoSourceFragmentBinding photoSourceFragmentBinding = this.binding;
        // Throws when called outside the view's lifetime, because binding is null before
        // onCreateView and after onDestroyView.
        Intrinsics.checkNotNull(photoSourceFragmentBinding);
        return photoSourceFragmentBinding;
    }

    private final BodyEditorViewModel getViewModel() {
        return (BodyEditorViewModel) this.viewModel.getValue();
    }

    /**
     * Static entry point for the callback classes, because openEditor is private.
     */
    public static final void forwardUri(SelectPhotoSourceFragment fragment, Uri uri) {
        fragment.openEditor(uri);
    }

    private final void openEditor(Uri uri) {
        // Picker results can arrive after the fragment was removed; returning here avoids touching
        // the view model or nav controller of a detached fragment.
        if (AdUtils.isFragmentGone(this)) {
            return;
        }
        // The Uri is stored before navigating so the editor finds it when it starts.
        getViewModel().setImageUri(uri);
        // 12 marks the bundle and options arguments as defaults
        NavigationHelper.navigate(FragmentKt.findNavController(this), ViewIds.navSelectPhotoSourceFragment,
                ViewIds.action_navSelectPhotoSourceFragment_to_navEditorFragmentPurple);
    }

    private final void setupButtons() {
        // The buttons come from the binding, so this needs a live view.
        LinearLayout llBtnGallery = getBinding().galleryButton;
        Intrinsics.checkNotNullExpressionValue(llBtnGallery, "llBtnGallery");
        ClickBinder.bind(llBtnGallery, view -> onGalleryClicked(SelectPhotoSourceFragment.this, view));
        LinearLayout llBtnCamera = getBinding().cameraButton;
        Intrinsics.checkNotNullExpressionValue(llBtnCamera, "llBtnCamera");
        ClickBinder.bind(llBtnCamera, view -> onCameraClicked(SelectPhotoSourceFragment.this, view));
    }

    private static final void onGalleryClicked(SelectPhotoSourceFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Gallery work is posted to the main thread, where the ad and picker are started.
        ThreadUtil.runOnMainThread(new GalleryClickAction(this$0));
    }

    private static final void onCameraClicked(SelectPhotoSourceFragment this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Context requireContext = this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // The camera path skips the interstitial and starts capture at once.
        ImagePicker.Companion.builder(requireContext).startCamera(new CameraUriCallback(this$0));
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        this.binding = PhotoSourceFragmentBinding.inflate(getLayoutInflater(), container, false);
        LinearLayout root = getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the destroyed view tree is not held, and so later getBinding calls fail
        // instead of using stale views.
        this.binding = null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onResume() {
        super.onResume();
        // Runs on every resume, including on return from the editor.
        getViewModel().setActive(false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Buttons are bound here because the binding set in onCreateView already exists.
        setupButtons();
    }
}
