/*
 * Turns Material slider changes into camera zoom updates by forwarding each value change, together
 * with the CameraControl captured at construction, to CameraFragment.onZoomSliderChanged.
 */
package app.navigation2;

import androidx.camera.core.CameraControl;

import com.google.android.material.slider.BaseOnChangeListener;
import com.google.android.material.slider.Slider;
import com.talvovo.android.cameraapp.fragments.CameraFragment;

public final class CameraSliderListener implements BaseOnChangeListener {
    public final CameraControl cameraControl;

    public CameraSliderListener(CameraControl cameraControl) {
        this.cameraControl = cameraControl;
    }

    @Override
    public final void onValueChange(Object slider, float value, boolean fromUser) {
        // The callback delivers the slider as Object, so this cast throws ClassCastException if
        // the listener is attached to anything other than a Slider.
        Slider slider2 = (Slider) slider;

        applySliderValue(slider2,value,fromUser);
    }

    public final void applySliderValue(Slider slider, float value, boolean fromUser) {
        CameraFragment.onZoomSliderChanged(cameraControl,slider, value, fromUser);
    }
}
