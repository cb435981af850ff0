package app.segment;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import java.nio.ByteBuffer;

import com.google.mlkit.vision.segmentation.SegmentationMask;
import com.google.mlkit.vision.segmentation.Segmenter;

/**
 * Runs the segmenter on a bitmap and hands a masked copy, or an error, to the callback on the main
 * thread.
 */
public final class SegmenterProcessor {

    private static final String TAG = "SegmenterProcessor";
    private final Segmenter segmenter;
    private final CancellableExecutor executor;
    private final SegmentationCallback callback;

    public interface SegmentationCallback {
        void onSegmented(Bitmap originalBitmap, Bitmap segmentedBitmap);
        void onError(String error);
    }

    public SegmenterProcessor(SegmentationCallback callback) {
        this.callback = callback;
        // Both listeners run through this wrapper, so once close() is called neither callback
        // fires.
        this.executor =
                new CancellableExecutor(TaskExecutors.MAIN_THREAD);

        com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions options =
                new com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions.Builder().setDetectorMode(2).build();
        this.segmenter =
                com.google.mlkit.vision.segmentation.Segmentation.getClient(options);

        Log.d(TAG, "SegmenterProcessor created with option: " + options);
    }

    private Task attachListeners(Task task, Bitmap bitmap) {
        return task.addOnSuccessListener(
                        executor,
                        results -> forwardResult((SegmentationMask) results, bitmap))
                .addOnFailureListener(
                        executor,
                        e -> {
                            // Task failed with an exception
                            String error =
                                    "Failed to process. Error: "
                                            + e.getLocalizedMessage();
                            Log.e(TAG, error);
                            e.printStackTrace();
                            Log.e(TAG, "Segmentation failed: " + e);

                            callback.onError(error);
                        });
    }

    private void forwardResult(SegmentationMask frame, Bitmap originalBitmap) {
        applyMask(frame, originalBitmap);
    }

    private void applyMask(SegmentationMask frame, Bitmap originalBitmap) {
        int[] pixels = toPixels(frame);

        // frame.getWidth() is used as the width and frame.getHeight() as the height, for both the mask and the
        // output bitmap.
        Bitmap bitmap = Bitmap.createBitmap(pixels, frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
         Paint paint = new Paint();
         Bitmap newBitmap = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
         Canvas canvas = new Canvas(newBitmap);
         // The original is drawn first at the top-left; DST_IN then keeps its pixels only where
         // the mask is opaque.
         canvas.drawBitmap(originalBitmap, 0, 0, paint);

         // Keep only the parts of the original that the mask covers
         paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
         canvas.drawBitmap(bitmap, 0, 0, paint);
         // The mask bitmap is only needed for the draw above.
         bitmap.recycle();

        // The caller gets both bitmaps: the input one, unchanged, and the new masked one.
        callback.onSegmented(originalBitmap, newBitmap);
    }

    private int[] toPixels(SegmentationMask frame) {
         ByteBuffer buffer = frame.getBuffer();
         // One float is read per pixel, in row order. The buffer must hold getWidth()*getHeight()
         // floats from its position, or getFloat throws BufferUnderflowException. For example, 640
         // by 480 needs 307200 floats.
         int numPoints = frame.getWidth() * frame.getHeight();
         int[] pixelData = new int[numPoints];

    // Opaque mask colour where the buffer value is at least 0.8; other pixels stay transparent
    for (int i = 0; i < numPoints; i++) {
       final float foregroundConfidence = buffer.getFloat();
       // Example: foregroundConfidence 0.85 gives backgroundConfidence 0.15, so the pixel is
       // painted; 0.7 gives 0.3, and the pixel stays 0 (transparent).
       double backgroundConfidence = (1 - foregroundConfidence);
       if (backgroundConfidence <= 0.2) {
          int maskColor = Color.argb(255, 255, 0, 255);
          pixelData[i] = maskColor;
       }
    }
    return pixelData;
    }

    public void segment(Bitmap bitmap) {
        com.google.mlkit.vision.common.InputImage inputImage = com.google.mlkit.vision.common.InputImage.fromBitmap(bitmap, 0);

        Task task = segmenter.process(inputImage);
        attachListeners(task, bitmap);
    }

    /**
     * Results still in flight are dropped instead of reaching the callback.
     */
    public void close() {
        executor.shutdown();
        segmenter.close();
    }

}
