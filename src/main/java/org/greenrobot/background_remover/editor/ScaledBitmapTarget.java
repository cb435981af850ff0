/*
 * Receives the bitmap Glide loads for the remove-background action. It scales the bitmap to fit
 * the width and height given at construction, keeping the aspect ratio, and hands it to a freshly
 * created SegmenterProcessor. That processor's callbacks finish the flow. A failed load, or any
 * exception while scaling or starting segmentation, clears the shared loading flag.
 */
package org.greenrobot.background_remover.editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import kotlin.jvm.internal.Intrinsics;

import app.segment.SegmenterProcessor;

import res.Strings;

public final class ScaledBitmapTarget extends CustomTarget<Bitmap> {

    /**
     * Box size in pixels, taken from freehandView when the remove-background button is clicked.
     */
    final int width;
    final int height;
    final EditorFragmentPurple fragment;

    ScaledBitmapTarget(int width, int height, EditorFragmentPurple fragment) {
        this.width = width;
        this.height = height;
        this.fragment = fragment;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        this.showScaledBitmap(resource, transition);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {

    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        EditorFragmentPurple.sharedViewModelOf(this.fragment).setLoading(false);
    }

    public void showScaledBitmap(Bitmap imageBitmap, Transition<? super Bitmap> transition) {
        Intrinsics.checkNotNullParameter(imageBitmap, "imageBitmap");
        try {
            // The larger ratio is used so that both sides fit. Example: 4000x3000 into 1000x1000
            // gives ratios 4 and 3, so scale 4 and a 1000x750 result. Smaller images are enlarged:
            // 500x500 gives scale 0.5 and 1000x1000. A zero-width or zero-height box gives an
            // infinite scale and a zero size, which createScaledBitmap rejects, landing in the
            // catch.
            float scaleX = (float)imageBitmap.getWidth() / (float)width;
            float scaleY = (float)imageBitmap.getHeight() / (float)height;
            float scale = Math.max(scaleX, scaleY);

            Bitmap scaledBitmap = Bitmap.createScaledBitmap(imageBitmap,
                    (int)((float) imageBitmap.getWidth() / scale),
                    (int)((float) imageBitmap.getHeight() / scale),
                    true);

            Intrinsics.checkNotNullExpressionValue(scaledBitmap, "createScaledBitmap(...)");

            SegmenterProcessor processor = EditorFragmentPurple.processorOf(this.fragment);
            processor.segment(scaledBitmap);
        } catch (Exception e) {
            // Clears loading, and shows the toast only if the fragment still has a context, since
            // getContext() returns null once it is detached.
            EditorFragmentPurple.sharedViewModelOf(this.fragment).setLoading(false);
            Context context = this.fragment.getContext();
            if (context != null) {
                Toast.makeText(context, this.fragment.getString(Strings.br_general_exception), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
