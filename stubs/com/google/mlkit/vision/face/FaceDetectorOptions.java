// Stand-in for ML Kit's FaceDetectorOptions (com.google.mlkit:face-detection). The stand-in
// detector finds boxes and roll the same way in every mode, so the modes set are not kept.
package com.google.mlkit.vision.face;

import androidx.annotation.NonNull;

public class FaceDetectorOptions {
    private FaceDetectorOptions() {
    }

    public static class Builder {
        @NonNull
        public Builder setPerformanceMode(int performanceMode) {
            return this;
        }

        @NonNull
        public Builder setLandmarkMode(int landmarkMode) {
            return this;
        }

        @NonNull
        public Builder setClassificationMode(int classificationMode) {
            return this;
        }

        @NonNull
        public FaceDetectorOptions build() {
            return new FaceDetectorOptions();
        }
    }
}
