// Stand-in for ML Kit's Face (com.google.mlkit:face-detection): a detected face's box and roll.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

import androidx.annotation.NonNull;

public class Face {
    private final Rect boundingBox;
    private final float headEulerAngleZ;

    Face(Rect boundingBox, float headEulerAngleZ) {
        this.boundingBox = boundingBox;
        this.headEulerAngleZ = headEulerAngleZ;
    }

    @NonNull
    public Rect getBoundingBox() {
        return boundingBox;
    }

    /** Roll in degrees, positive when the face is turned counter-clockwise in the image. */
    public float getHeadEulerAngleZ() {
        return headEulerAngleZ;
    }
}
