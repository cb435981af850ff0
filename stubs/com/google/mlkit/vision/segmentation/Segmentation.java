// Stand-in for ML Kit's Segmentation (com.google.mlkit:segmentation-selfie). No model runs here:
// the mask is worked out from the image's own pixels. The background colour is taken as the mean
// of the image's outer border (5% on each side); a pixel's foreground confidence grows with its
// colour distance from that mean, 0 below 40 and 1 from 90 (RGB units). The mask has the image's
// size, as the real one does.
package com.google.mlkit.vision.segmentation;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class Segmentation {
    private static final double NEAR = 40;
    private static final double FAR = 90;

    private Segmentation() {
    }

    @NonNull
    public static Segmenter getClient(@NonNull SelfieSegmenterOptions options) {
        return new Segmenter() {
            @NonNull
            @Override
            public Task<SegmentationMask> process(@NonNull InputImage image) {
                try {
                    // The task is already complete when returned, unlike ML Kit, whose segmenter
                    // completes it later off the calling thread.
                    return Tasks.forResult(segment(image.getBitmapInternal()));
                } catch (RuntimeException e) {
                    return Tasks.forException(e);
                }
            }

            @Override
            public void close() {
            }
        };
    }

    static SegmentationMask segment(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        int bx = Math.max(1, w / 20), by = Math.max(1, h / 20);
        double r = 0, g = 0, b = 0;
        long n = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                if (x < bx || x >= w - bx || y < by || y >= h - by) {
                    int c = pixels[y * w + x];
                    r += Color.red(c);
                    g += Color.green(c);
                    b += Color.blue(c);
                    n++;
                }
            }
        }
        r /= n;
        g /= n;
        b /= n;
        ByteBuffer buffer = ByteBuffer.allocateDirect(w * h * 4).order(ByteOrder.nativeOrder());
        for (int c : pixels) {
            double dr = Color.red(c) - r, dg = Color.green(c) - g, db = Color.blue(c) - b;
            double d = Math.sqrt(dr * dr + dg * dg + db * db);
            buffer.putFloat((float) Math.max(0, Math.min(1, (d - NEAR) / (FAR - NEAR))));
        }
        buffer.rewind();
        return new SegmentationMask(buffer, w, h);
    }
}
