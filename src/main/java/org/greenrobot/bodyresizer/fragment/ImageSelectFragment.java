/*
 * Lets the user choose an image with the photo picker or take one with the camera, then navigates
 * toward home with the Uri bundled under "image_uri". Both result launchers are registered in the
 * constructor. The camera path first goes through a permission request. Its callback,
 * CameraPermissionAction, writes imageUri and launches takePictureLauncher through the static
 * accessors below. A cancelled pick or an unsaved photo leaves the screen unchanged.
 */
package org.greenrobot.bodyresizer.fragment;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequestKt;
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import androidx.activity.result.contract.ActivityResultContracts.TakePicture;

import databinding.ImageSelectBinding;

import kotlin.TuplesKt;

import kotlin.collections.CollectionsKt;

import ads2.AdUtils;
import ads2.ThreadUtil;

import navigation.NavigationHelper;

import resources.R;

public final class ImageSelectFragment extends Fragment {

    private ImageSelectBinding binding;
    private final ActivityResultLauncher pickImageLauncher;
    private final ActivityResultLauncher takePictureLauncher;

    /**
     * Set just before the take-picture launcher fires and read back in its result callback.
     */
    private Uri imageUri;

    public ImageSelectFragment() {
        // Registration has to happen before the fragment reaches the CREATED state, so the
        // constructor is a valid place for it.
        pickImageLauncher = registerForActivityResult(
                new PickVisualMedia(),
                uri -> {
                    // A null Uri means the user closed the picker without choosing, so nothing
                    // happens.
                    if (uri != null) {
                        navigateWithImage(uri);
                    }
                });

        takePictureLauncher = registerForActivityResult(
                new TakePicture(),
                saved -> {
                    // TakePicture only reports whether a photo was written. The location comes
                    // from imageUri, which was set before launch.
                    if (saved) {
                        if (imageUri != null) {
                            navigateWithImage(imageUri);
                        }
                    }
                });
    }

    /**
     * These static accessors give CameraPermissionAction, in the same package, access to private
     * state.
     */
    public static ActivityResultLauncher getTakePictureLauncher(ImageSelectFragment fragment) {
        return fragment.takePictureLauncher;
    }

    public static void setImageUri(ImageSelectFragment fragment, Uri uri) {
        fragment.imageUri = uri;
    }

    private ImageSelectBinding getBinding() {
        // As with the dialog, this returns null when the view does not exist and assertions are
        // disabled.
        assert binding != null;
        return binding;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ImageSelectBinding.inflate(inflater, container, false);

        setupClickListeners();

        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private void setupClickListeners() {
        getBinding().galleryButton.setOnClickListener(v -> onGalleryClick(this, v));

        getBinding().cameraButton.setOnClickListener(v -> onCameraPermissionClick(this, v));
    }

    private static void onGalleryClick(final ImageSelectFragment fragment, final View v) {
        final ActivityResultLauncher pickImageLauncher = fragment.pickImageLauncher;

        // pauseAds runs only when the system photo picker is unavailable, in which case
        // PickVisualMedia falls back to a document-picking activity.
        if (!PickVisualMedia.Companion.isPhotoPickerAvailable()) {
            AdUtils.pauseAds();
        }
        // Restricts the picker to images; videos are excluded.
        pickImageLauncher.launch(PickVisualMediaRequestKt.PickVisualMediaRequest(PickVisualMedia.ImageOnly.INSTANCE));
    }

    private static void onCameraPermissionClick(final ImageSelectFragment fragment, final View v) {

        // The camera work runs only through CameraPermissionAction, which is passed together with
        // the CAMERA permission and a denial-message string resource.
        ThreadUtil.requestPermissions(
                CollectionsKt.listOf(Manifest.permission.CAMERA),
                R.string.qw_cmn_default_permission_denied_msg,
                new CameraPermissionAction(fragment)
        );
    }

    private void navigateWithImage(Uri uri) {
        // Passes the current destination id along with the action id, and the bundle carries the
        // Uri under the key "image_uri".
        NavigationHelper.navigate(
                FragmentKt.findNavController(this),
                R.id.nav_image_select,
                R.id.action_nav_image_select_to_nav_home,
                BundleKt.bundleOf(TuplesKt.to("image_uri", uri))
        );
    }
}
