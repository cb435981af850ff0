// Stand-in for ML Kit's SelfieSegmenterOptions (com.google.mlkit:segmentation-selfie). The
// stand-in segmenter works the same way in both modes, so the mode set is not kept.
package com.google.mlkit.vision.segmentation.selfie;

import androidx.annotation.NonNull;

public class SelfieSegmenterOptions {
    private SelfieSegmenterOptions() {
    }

    public static class Builder {
        @NonNull
        public Builder setDetectorMode(int detectorMode) {
            return this;
        }

        @NonNull
        public SelfieSegmenterOptions build() {
            return new SelfieSegmenterOptions();
        }
    }
}
