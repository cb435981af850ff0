// Stand-in for ML Kit's InputImage (com.google.mlkit:vision-common): holds the bitmap the
// detectors read. Only the bitmap form the code uses is offered.
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public class InputImage {
    private final Bitmap bitmap;

    private InputImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** The stand-in detectors read the bitmap as it is: the rotation is not kept. */
    @NonNull
    public static InputImage fromBitmap(@NonNull Bitmap bitmap, int rotationDegrees) {
        return new InputImage(bitmap);
    }

    public int getWidth() {
        return bitmap.getWidth();
    }

    public int getHeight() {
        return bitmap.getHeight();
    }

    /** The image as the stand-in detectors read it. */
    public Bitmap getBitmapInternal() {
        return bitmap;
    }
}
