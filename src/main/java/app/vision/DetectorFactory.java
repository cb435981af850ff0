/*
 * Creates selfie segmentation frame detectors by passing the given options straight to
 * DetectorClient.newDetector.
 */
package app.vision;

import detector.DetectorClient;

import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions;

public abstract class DetectorFactory {

    public static FrameDetector create(SelfieSegmenterOptions options) {

        return DetectorClient.newDetector(options);
    }

}
