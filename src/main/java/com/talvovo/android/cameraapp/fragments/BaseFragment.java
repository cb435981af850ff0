/*
 * Base class for the app's screens, each shown through a ViewBinding that the subclass supplies.
 * The constructor builds the permission list and registers a request for several permissions at
 * once. On every onStart, the fragment checks those permissions and either calls
 * onPermissionsGranted directly or launches the request, whose answer arrives in
 * handlePermissionResult. getMedia lists the app's saved videos, plus photos when asked, newest
 * first. On Android 10 and later it reads them from MediaStore; before that, from the folder's
 * files. The camera helpers share cameraProvider and lensFacing: openCamera fetches the provider
 * asynchronously and then calls bindCameraUseCases, which a subclass overrides and can build on
 * bindPreviewAnd.
 */
package com.talvovo.android.cameraapp.fragments;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.Preview;
import androidx.camera.core.UseCase;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.snackbar.Snackbar;
import com.google.common.util.concurrent.ListenableFuture;
import com.talvovo.android.cameraapp.MainActivity;
import com.talvovo.android.cameraapp.R;
import com.talvovo.android.cameraapp.adapter.Media;

import java.io.Closeable;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ads2.AdUtils;
import ads2.AppInfo;
import ads2.RemoteConfigHelper;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment {
    /**
     * onCreateView returns the root of whatever binding this method returns, so it must be ready
     * by then.
     */
    public abstract ViewBinding getViewBinding();

    private final int layoutId;
    /**
     * Computed on the first getDirectoryPath call, which needs the fragment to be attached to a
     * context.
     */
    private final Lazy directoryPath;
    /**
     * Always holds camera and audio; write storage is added only below Android 10.
     */
    private final List permissions;
    /**
     * Registered in the constructor because AndroidX requires registration before the fragment is
     * created; it is launched from onStart.
     */
    private final ActivityResultLauncher permissionLauncher;

    /**
     * Called for each back press while the fragment's view exists, through the callback added in
     * onCreateView.
     */
    public abstract void onBackPressedAction();

    public BaseFragment(int layoutId) {
        this.layoutId = layoutId;
        // Media folder: a relative DCIM path on Android 10+, the app's own DCIM directory before that
        final class DirectoryPathFactory extends Lambda<String> implements Function0<String> {
            @Override
            public final String invoke() {
                String recordingFolderName = AppInfo.getFolderName(requireContext());
                // On Android 10 and later, a folder named Cam gives DCIM/Cam/, the relative path
                // that getMediaFromMediaStore compares rows against, trailing slash included.
                // Below Android 10 it gives an absolute path under the app's external files
                // directory.
                String path = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? Environment.DIRECTORY_DCIM + "/" + recordingFolderName + "/" : requireContext().getExternalFilesDir(Environment.DIRECTORY_DCIM) + "/" + recordingFolderName + "/";
                return path;
            }

            DirectoryPathFactory() {
                super(0);
            }
        }
        this.directoryPath = LazyKt.lazy(new DirectoryPathFactory());
        // Built as a mutable list so the storage permission can be appended below.
        List<String> permissionList = CollectionsKt.mutableListOf(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"});
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissionList.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        this.permissions = permissionList;
        ActivityResultLauncher registerForActivityResult = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                result -> handlePermissionResult(this, (Map) result));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResult(...)");
        this.permissionLauncher = registerForActivityResult;
    }

    // Default-argument bridge for getMedia
    public static List getMediaDefault(BaseFragment baseFragment, boolean z, int i, Object obj) {
        // A non-null last argument marks a super call with default arguments, which is rejected.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getMedia");
        }
        // Bit 0 of the mask selects the default for getPhoto. For example, getMediaDefault(f,
        // true, 1, null) calls getMedia(false), while mask 0 keeps true.
        if ((i & 1) != 0) {
            z = false;
        }
        return baseFragment.getMedia(z);
    }

    protected final List<Media> getMedia(boolean getPhoto) {
        // The source depends on the API level; either way, the list is then sorted by date, newest
        // first, through MediaDateComparator.
        List media = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? getMediaFromMediaStore(getPhoto) : getMediaFromFiles(getPhoto);
        return CollectionsKt.sortedWith(media, new MediaDateComparator());
    }

    private final List<Media> getMediaFromFiles(boolean getPhoto) {
        List<Media> fileList = new ArrayList<>();
        // listFiles returns null when the folder doesn't exist or can't be read, and the list then
        // stays empty.
        File[] files = new File(getDirectoryPath()).listFiles();
        if (files != null) {
            for (File it : files) {
                String authority = requireContext().getApplicationContext().getPackageName() + ".provider";
                Uri uri = FileProvider.getUriForFile(requireContext(), authority, it);
                Intrinsics.checkNotNull(it);
                // A file whose extension is exactly mp4 is always kept and flagged as a video. Any
                // other file is kept, with the flag false, only when getPhoto is true. For
                // example, clip.MP4 with getPhoto false is skipped. The date is lastModified, in
                // milliseconds.
                if (Intrinsics.areEqual(FilesKt.getExtension(it), "mp4") || getPhoto) {
                    Intrinsics.checkNotNull(uri);
                    fileList.add(new Media(uri, Intrinsics.areEqual(FilesKt.getExtension(it), "mp4"), it.lastModified()));
                }
            }
        }
        return fileList;
    }

    private final List<Media> getMediaFromMediaStore(boolean getPhoto) {
        List<Media> list = new ArrayList<>();
        Context context = getContext();
        Context applicationContext;
        // A missing context, application context or resolver gives back the empty list.
        ContentResolver contentResolver = context != null && (applicationContext = context.getApplicationContext()) != null ? applicationContext.getContentResolver() : null;
        if (contentResolver == null) {
            return list;
        }
        // Rows arrive sorted by display name, but getMedia sorts again by date with a stable sort,
        // so this order only decides ties between equal dates.
        Cursor cursor = contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "relative_path", "date_added"}, null, null, "_display_name ASC");
        if (cursor != null) {
            Closeable closeable = cursor;
            Throwable th = null;
            try {
                Cursor videoCursor = (Cursor) closeable;
                int idColumn = videoCursor.getColumnIndexOrThrow("_id");
                int pathColumn = videoCursor.getColumnIndexOrThrow("relative_path");
                int dateAddedColumn = videoCursor.getColumnIndexOrThrow("date_added");
                while (videoCursor.moveToNext()) {
                    long id = videoCursor.getLong(idColumn);
                    String path = videoCursor.getString(pathColumn);
                    // date_added is read as MediaStore stores it, in seconds.
                    long dateValue = videoCursor.getLong(dateAddedColumn);
                    Uri contentUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                    Intrinsics.checkNotNullExpressionValue(contentUri, "withAppendedId(...)");
                    // Only rows whose relative_path equals the directory path exactly are kept.
                    // For example, DCIM/Cam/ matches, but DCIM/Cam/sub/ and DCIM/Cam do not.
                    if (Intrinsics.areEqual(path, getDirectoryPath())) {
                        list.add(new Media(contentUri, true, dateValue));
                    }
                }
            } catch (Throwable e) {
                // The failure is kept so that closeFinally can attach any error from closing as
                // suppressed before rethrowing.
                th = e;
                throw e;
            } finally {
                // The cursor is closed both on a normal exit and on a failure.
                CloseableKt.closeFinally(closeable, th);
            }
        }
        // Images are queried only when photos are wanted; they are added after all videos, with
        // the flag false.
        if (getPhoto) {
            Cursor imageQuery = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "relative_path", "date_added"}, null, null, "_display_name ASC");
            if (imageQuery != null) {
                Closeable closeable2 = (Closeable) imageQuery;
                Throwable th2 = null;
                try {
                    Cursor imageCursor = (Cursor) closeable2;
                    int idColumn2 = imageCursor.getColumnIndexOrThrow("_id");
                    int pathColumn2 = imageCursor.getColumnIndexOrThrow("relative_path");
                    int dateAddedColumn2 = imageCursor.getColumnIndexOrThrow("date_added");
                    while (imageCursor.moveToNext()) {
                        long id2 = imageCursor.getLong(idColumn2);
                        String path2 = imageCursor.getString(pathColumn2);
                        long dateValue2 = imageCursor.getLong(dateAddedColumn2);
                        Uri contentUri2 = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id2);
                        Intrinsics.checkNotNullExpressionValue(contentUri2, "withAppendedId(...)");
                        if (Intrinsics.areEqual(path2, getDirectoryPath())) {
                            list.add(new Media(contentUri2, false, dateValue2));
                        }
                    }
                } catch (Throwable e2) {
                    th2 = e2;
                    throw e2;
                } finally {
                    CloseableKt.closeFinally(closeable2, th2);
                }
            }
        }
        return list;
    }

    private static final void handlePermissionResult(BaseFragment fragment, Map result) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNull(result);
        // An empty result counts as granted, as happens when nothing was requested.
        if (!result.isEmpty()) {
            Iterator iterator = result.entrySet().iterator();
            // Walks the answers: running out of entries means every one was granted, and the first
            // denied entry breaks out of the loop.
            do {
                if (!iterator.hasNext()) {
                    fragment.onPermissionsGranted();
                    return;
                }
            } while (((Boolean) ((Map.Entry) iterator.next()).getValue()).booleanValue());
            // On any denial, onPermissionsGranted is not called and an indefinite Snackbar shows
            // the message instead; with no view, nothing is shown.
            View view = fragment.getView();
            if (view != null) {
                Snackbar.make(view, R.string.message_no_permissions, Snackbar.LENGTH_INDEFINITE).setAction(R.string.label_ok, new View.OnClickListener() {
                    public final void onClick(View clicked) {
                        onPermissionSnackbarAction(clicked);
                    }
                }).show();
                return;
            }
            return;
        }
        fragment.onPermissionsGranted();
    }

    /**
     * Does nothing itself; clicking the Snackbar action only dismisses the Snackbar.
     */
    private static final void onPermissionSnackbarAction(View v) {
    }

    protected final boolean hasAllPermissions() {
        Iterable permissionList = this.permissions;
        // An empty list needs nothing, so it counts as fully granted.
        if ((permissionList instanceof Collection) && ((Collection) permissionList).isEmpty()) {
            return true;
        }
        Iterator iterator = permissionList.iterator();
        while (iterator.hasNext()) {
            String permission = (String) iterator.next();
            // Any result other than PERMISSION_GRANTED counts as missing.
            if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    protected final int getHomeIconVisibility() {
        Context context = requireContext();
        // Reads the show_home_icon_on_camera flag on every call; GONE, unlike INVISIBLE, also
        // frees the icon's space in the layout.
        return RemoteConfigHelper.getBoolean(context, "show_home_icon_on_camera") ? View.VISIBLE : View.GONE;
    }

    protected final String getDirectoryPath() {
        // The first call computes the path and caches it for every later call.
        return (String) this.directoryPath.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
        // The callback is tied to the view's lifecycle, so it is removed when the view is
        // destroyed and added again with each new view. Because it is created enabled, it handles
        // back presses instead of the activity's default behavior.
        onBackPressedDispatcher.addCallback(viewLifecycleOwner, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackPressedAction();
            }
        });
        View root = getViewBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a MainActivity host hides the system bars; any other host, or no host at all, is
        // left alone.
        FragmentActivity activity = getActivity();
        MainActivity mainActivity = null;
        if (activity instanceof MainActivity) {
            mainActivity = (MainActivity) activity;
        }
        if (mainActivity != null) {
            mainActivity.hideSystemBars();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Checked on every start, so onPermissionsGranted can run again on each start, either
        // directly here or after the request is answered.
        if (hasAllPermissions()) {
            onPermissionsGranted();
        } else {
            this.permissionLauncher.launch(((Collection) this.permissions).toArray(new String[0]));
        }
    }

    /**
     * Hook for subclasses, called once every permission is granted; the default does nothing.
     */
    public void onPermissionsGranted() {
    }

    // ---- the camera screens (CameraFragment, VideoFragment) ----

    protected ProcessCameraProvider cameraProvider;
    protected Camera camera;
    /**
     * Starts on the back lens, and switchLens flips it between back and front. cameraProvider
     * stays null until openCamera's listener has run.
     */
    protected int lensFacing = CameraSelector.LENS_FACING_BACK;
    protected boolean gridVisible = false;

    /** Binds the screen's preview and capture to the camera, once the provider is ready. */
    protected void bindCameraUseCases() {
    }

    /** Gets the camera provider, then binds the screen's use cases. */
    protected final void openCamera() {
        // The provider arrives asynchronously; the listener runs on the main thread after the
        // future completes, so get() below returns without blocking.
        ListenableFuture<ProcessCameraProvider> future = ProcessCameraProvider.getInstance(requireContext());
        future.addListener(() -> {
            // Skipped when AdUtils.isFragmentGone reports the fragment gone, so no binding happens
            // after that point.
            if (AdUtils.isFragmentGone(this)) {
                return;
            }
            try {
                cameraProvider = future.get();
                bindCameraUseCases();
            } catch (Exception e) {
                Log.e("BaseFragment", "Camera provider unavailable", e);
            }
        }, ContextCompat.getMainExecutor(requireContext()));
    }

    /** A preview on [view] and [capture], bound to the lens in use; null when binding fails. */
    protected final Camera bindPreviewAnd(PreviewView view, UseCase capture) {
        // cameraProvider must already be set by openCamera. If it is still null, the
        // NullPointerException from unbindAll is caught below and null is returned.
        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(view.getSurfaceProvider());
        CameraSelector selector = new CameraSelector.Builder().requireLensFacing(lensFacing).build();
        try {
            // Unbinding first releases the previous lens's use cases, so rebinding after
            // switchLens starts clean. Binding to the view's lifecycle closes the camera when the
            // view is destroyed.
            cameraProvider.unbindAll();
            return cameraProvider.bindToLifecycle(getViewLifecycleOwner(), selector, preview, capture);
        } catch (Exception e) {
            Log.e("BaseFragment", "Use case binding failed", e);
            return null;
        }
    }

    /** Switch camera: the other lens, if the device has one. */
    protected final void switchLens() {
        // Example: on the back lens, other is FRONT. If CameraFragment.hasLens reports a front
        // lens, lensFacing becomes FRONT and the use cases are bound again; otherwise nothing
        // changes.
        int other = lensFacing == CameraSelector.LENS_FACING_BACK
                ? CameraSelector.LENS_FACING_FRONT : CameraSelector.LENS_FACING_BACK;
        if (CameraFragment.hasLens(cameraProvider, other)) {
            lensFacing = other;
            bindCameraUseCases();
        }
    }
}
