// Stand-in for ML Kit's FaceDetection (com.google.mlkit:face-detection). No model runs here: the
// client finds faces in the image's own pixels as regions of skin tone (YCbCr skin range on a
// coarse grid, connected regions of a plausible size and shape), largest first. The box is the
// region's extent and the roll its principal axis' tilt from vertical.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;

public class FaceDetection {
    private FaceDetection() {
    }

    @NonNull
    public static FaceDetector getClient(@NonNull FaceDetectorOptions options) {
        return new FaceDetector() {
            @NonNull
            @Override
            public Task<List<Face>> process(@NonNull InputImage image) {
                // The task is already complete on return; ML Kit detects off the calling thread
                // and completes it later.
                try {
                    return Tasks.forResult(findFaces(image.getBitmapInternal()));
                } catch (RuntimeException e) {
                    return Tasks.forException(e);
                }
            }

            @Override
            public void close() {
            }
        };
    }

    /** Grid cells per side at most; each cell is one sample. */
    private static final int GRID = 160;

    static List<Face> findFaces(Bitmap bitmap) {
        int step = Math.max(1, Math.max(bitmap.getWidth(), bitmap.getHeight()) / GRID);
        int gw = bitmap.getWidth() / step;
        int gh = bitmap.getHeight() / step;
        boolean[] skin = new boolean[gw * gh];
        for (int y = 0; y < gh; y++) {
            for (int x = 0; x < gw; x++) {
                skin[y * gw + x] = isSkin(bitmap.getPixel(x * step + step / 2, y * step + step / 2));
            }
        }
        List<float[]> regions = new ArrayList<>();
        int[] stack = new int[gw * gh];
        boolean[] seen = new boolean[gw * gh];
        for (int start = 0; start < skin.length; start++) {
            if (!skin[start] || seen[start]) continue;
            // Flood fill; moments give the extent and the principal axis.
            int top = 0, n = 0, minX = gw, minY = gh, maxX = 0, maxY = 0;
            double sx = 0, sy = 0, sxx = 0, syy = 0, sxy = 0;
            stack[top++] = start;
            seen[start] = true;
            while (top > 0) {
                int c = stack[--top];
                int x = c % gw, y = c / gw;
                n++;
                sx += x; sy += y; sxx += (double) x * x; syy += (double) y * y; sxy += (double) x * y;
                minX = Math.min(minX, x); maxX = Math.max(maxX, x);
                minY = Math.min(minY, y); maxY = Math.max(maxY, y);
                int[] next = {x > 0 ? c - 1 : -1, x < gw - 1 ? c + 1 : -1, y > 0 ? c - gw : -1, y < gh - 1 ? c + gw : -1};
                for (int m : next) {
                    if (m >= 0 && skin[m] && !seen[m]) {
                        seen[m] = true;
                        stack[top++] = m;
                    }
                }
            }
            int bw = maxX - minX + 1, bh = maxY - minY + 1;
            // A face covers at least 1% of the image, fills most of its box and is not a strip.
            if (n * 100 < skin.length || n < 0.45 * bw * bh || bw > 2.5 * bh || bh > 2.5 * bw) continue;
            double mx = sx / n, my = sy / n;
            double cxx = sxx / n - mx * mx, cyy = syy / n - my * my, cxy = sxy / n - mx * my;
            // Angle of the major axis from the x axis (y down); a counter-clockwise roll of a
            // turns the upright axis (90) to 90 - a.
            double axis = 0.5 * Math.atan2(2 * cxy, cxx - cyy);
            double roll = 90 - Math.toDegrees(axis);
            if (roll > 90) roll -= 180;
            if (Math.abs(cxx - cyy) < 1e-6 && Math.abs(cxy) < 1e-6) roll = 0;
            regions.add(new float[] {n, minX * step, minY * step, (maxX + 1) * step, (maxY + 1) * step, (float) roll});
        }
        regions.sort((a, b) -> Float.compare(b[0], a[0]));
        List<Face> faces = new ArrayList<>();
        for (float[] r : regions) {
            faces.add(new Face(new Rect((int) r[1], (int) r[2], (int) r[3], (int) r[4]), r[5]));
        }
        return faces;
    }

    private static boolean isSkin(int color) {
        int r = Color.red(color), g = Color.green(color), b = Color.blue(color);
        double cb = 128 - 0.168736 * r - 0.331264 * g + 0.5 * b;
        double cr = 128 + 0.5 * r - 0.418688 * g - 0.081312 * b;
        return r > 60 && r > b && cb >= 77 && cb <= 127 && cr >= 133 && cr <= 173;
    }
}
