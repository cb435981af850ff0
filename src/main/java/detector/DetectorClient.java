/*
 * Each newDetector call creates its own ML Kit segmenter from the options. It wraps that segmenter
 * in a FrameDetector, which forwards process and close to it.
 */
package detector;

import app.vision.FrameDetector;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.segmentation.Segmentation;
import com.google.mlkit.vision.segmentation.Segmenter;
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions;

/**
 * Makes app.vision's detectors: each hands its frames on to an ML Kit selfie segmenter built with
 * the given options; its task yields that segmenter's mask.
 */
public abstract class DetectorClient {
    public static FrameDetector newDetector(SelfieSegmenterOptions options) {
        // The segmenter is captured by the returned object, so closing that detector releases
        // exactly this segmenter.
        Segmenter segmenter = Segmentation.getClient(options);
        return new FrameDetector() {
            @Override
            public Task process(InputImage image) {
                return segmenter.process(image);
            }

            @Override
            public void close() {
                segmenter.close();
            }
        };
    }
}
