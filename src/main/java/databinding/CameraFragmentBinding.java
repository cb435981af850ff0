/*
 * View binding for a camera screen layout, with ids taken from LayoutIds and ViewIds rather than
 * an R class. inflate builds the tree unattached, adds it to the parent when asked, and passes it
 * to bind, which resolves nine views in nested checks. The result holds the ConstraintLayout root
 * plus the preview, the duration slider and its labels, the timer, the record, switch and back
 * buttons, and the duration controls row.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.nav.LayoutIds;
import app.nav.ViewIds;

/** Binding of the video bg changer camera: preview, duration slider and record controls. */
public final class CameraFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;
    @NonNull
    public final PreviewView previewView;
    /**
     * Looked up under ViewIds.seekBar.
     */
    @NonNull
    public final SeekBar seekBarDuration;
    /**
     * Looked up under ViewIds.tvDuration.
     */
    @NonNull
    public final TextView durationLabel;
    /**
     * Looked up under ViewIds.tvProcessTime.
     */
    @NonNull
    public final TextView processingTimeLabel;
    /**
     * Looked up under ViewIds.tv_capture_timer.
     */
    @NonNull
    public final TextView timerText;
    /**
     * Looked up under ViewIds.btn_capture.
     */
    @NonNull
    public final ImageView btnRecord;
    /**
     * Looked up under ViewIds.btn_switch_cam.
     */
    @NonNull
    public final ImageView btnSwitchCamera;
    /**
     * Looked up under ViewIds.iv_back.
     */
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final LinearLayout cameraDurationControls;

    private CameraFragmentBinding(@NonNull ConstraintLayout root, @NonNull PreviewView previewView, @NonNull SeekBar seekBarDuration, @NonNull TextView durationLabel, @NonNull TextView processingTimeLabel, @NonNull TextView timerText, @NonNull ImageView btnRecord, @NonNull ImageView btnSwitchCamera, @NonNull ImageView btnBack, @NonNull LinearLayout cameraDurationControls) {
        this.root = root;
        this.previewView = previewView;
        this.seekBarDuration = seekBarDuration;
        this.durationLabel = durationLabel;
        this.processingTimeLabel = processingTimeLabel;
        this.timerText = timerText;
        this.btnRecord = btnRecord;
        this.btnSwitchCamera = btnSwitchCamera;
        this.btnBack = btnBack;
        this.cameraDurationControls = cameraDurationControls;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CameraFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attach) {
        // The layout is inflated unattached, so the returned view is its own root, not the parent.
        View root = inflater.inflate(LayoutIds.mn_vbc_fragment_camera, parent, false);
        // attach true with a null parent throws NullPointerException here.
        if (attach) parent.addView(root);
        return bind(root);
    }

    /** Looks the views up in field order; the first one missing is named in the exception. */
    @NonNull
    public static CameraFragmentBinding bind(@NonNull View view) {
        // Updated before every lookup, so when the nesting falls through it holds the id of the
        // missing view.
        int id;
        id = ViewIds.previewView;
        PreviewView previewView = ViewBindings.findChildViewById(view, id);
        // Each check nests the next, so a null at any depth skips all remaining lookups and goes
        // to the throw below.
        if (previewView != null) {
            id = ViewIds.seekBar;
            SeekBar seekBarDuration = ViewBindings.findChildViewById(view, id);
            if (seekBarDuration != null) {
                id = ViewIds.tvDuration;
                TextView durationLabel = ViewBindings.findChildViewById(view, id);
                if (durationLabel != null) {
                    id = ViewIds.tvProcessTime;
                    TextView processingTimeLabel = ViewBindings.findChildViewById(view, id);
                    if (processingTimeLabel != null) {
                        id = ViewIds.tv_capture_timer;
                        TextView timerText = ViewBindings.findChildViewById(view, id);
                        if (timerText != null) {
                            id = ViewIds.btn_capture;
                            ImageView btnRecord = ViewBindings.findChildViewById(view, id);
                            if (btnRecord != null) {
                                id = ViewIds.btn_switch_cam;
                                ImageView btnSwitchCamera = ViewBindings.findChildViewById(view, id);
                                if (btnSwitchCamera != null) {
                                    id = ViewIds.iv_back;
                                    ImageView btnBack = ViewBindings.findChildViewById(view, id);
                                    if (btnBack != null) {
                                        id = ViewIds.cameraDurationControls;
                                        LinearLayout cameraDurationControls = ViewBindings.findChildViewById(view, id);
                                        if (cameraDurationControls != null) {
                                            // Requires the root to be a ConstraintLayout,
                                            // otherwise the cast throws ClassCastException.
                                            return new CameraFragmentBinding((ConstraintLayout) view, previewView, seekBarDuration, durationLabel, processingTimeLabel, timerText, btnRecord, btnSwitchCamera, btnBack, cameraDurationControls);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns that id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
