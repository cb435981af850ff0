/*
 * Runs ML Kit selfie segmentation on bitmaps and returns each source with a cut-out of the area
 * the mask marks. processBitmap records the bitmap, starts a segmenter task and attaches listeners
 * that run on the main thread through a ShutdownExecutor. On success the mask becomes an
 * opaque-or-transparent bitmap that trims a copy of the source. Failures are only logged. release
 * stops any further delivery and closes the segmenter.
 */
package segmentation;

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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SegmenterProcessor {
    public static final Companion Companion = new Companion(null);
    /**
     * The bitmap from the latest processBitmap call; attachListeners copies it at that moment for
     * its own task.
     */
    private Bitmap image;
    /**
     * Receives each successful result, on the main thread.
     */
    private final SegmenterCallback callback;
    /**
     * Wraps the main-thread executor so release can cut off result callbacks that are still
     * pending.
     */
    private final ShutdownExecutor resultExecutor;
    private final com.google.mlkit.vision.segmentation.Segmenter segmenter;

    public interface SegmenterCallback {
        void onSegmented(Bitmap bitmap, Bitmap bitmap2);
    }

    public SegmenterProcessor(SegmenterCallback callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.callback = callback;
        this.resultExecutor = new ShutdownExecutor(TaskExecutors.MAIN_THREAD);
        com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions build = new com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions.Builder().setDetectorMode(2).build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        com.google.mlkit.vision.segmentation.Segmenter client = com.google.mlkit.vision.segmentation.Segmentation.getClient(build);
        Intrinsics.checkNotNullExpressionValue(client, "getClient(...)");
        this.segmenter = client;
        Log.d("SegmenterProcessor", "SegmenterProcessor created with option: " + build);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }
    }

    /**
     * Static bridge through which the result listener reaches the private drawSegmentation.
     */
    public static final void handleResult(SegmenterProcessor segmenterProcessor, com.google.mlkit.vision.segmentation.SegmentationMask mask, Bitmap source) {
        segmenterProcessor.drawSegmentation(mask, source);
    }

    /**
     * Returns the running task without waiting on it.
     */
    private final Task processImage(com.google.mlkit.vision.common.InputImage inputImage) {
        Task process = this.segmenter.process(inputImage);
        Intrinsics.checkNotNullExpressionValue(process, "process(...)");
        return process;
    }

    /**
     * Converts the mask into one colour per pixel, with rows of getWidth() pixels and getHeight()
     * rows. The buffer is read forward from its current position, one float per pixel. For
     * example, a 256 x 256 mask reads 65536 floats, which is 262144 bytes.
     */
    private final int[] buildMaskPixels(com.google.mlkit.vision.segmentation.SegmentationMask results) {

        ByteBuffer buffer = results.getBuffer();
        Intrinsics.checkNotNullExpressionValue( buffer, "getBuffer(...)" );
        int[] maskPixels = new int[results.getWidth() * results.getHeight()];
        int i = 0;
        int pixelCount = maskPixels.length;

        while (i < pixelCount) {
            float confidence = buffer.getFloat();
            // opaque magenta where the mask value is at least 0.8, transparent elsewhere
            if ((1 - confidence) <= 0.2) {
                maskPixels[i] = Color.argb(255, 255, 0, 255);
            }
            i++;
        }

        return maskPixels;
    }


    private final void drawSegmentation(com.google.mlkit.vision.segmentation.SegmentationMask mask, Bitmap source) {
        int[] buildMaskPixels = buildMaskPixels(mask);
        // The mask bitmap has the mask's size, which can differ from the source, and is drawn at
        // the top-left corner without scaling.
        Bitmap createBitmap = Bitmap.createBitmap(buildMaskPixels, mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(...)");
        Paint paint = new Paint();
        // The image is the one that was passed to processBitmap for this mask, so a later
        // processBitmap call does not change which image the mask is applied to.
        int width = source != null ? source.getWidth() : 0;
        Bitmap createBitmap2 = Bitmap.createBitmap(width, source != null ? source.getHeight() : 0, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(createBitmap2, "createBitmap(...)");
        Canvas canvas = new Canvas(createBitmap2);
        if (source != null) {
            canvas.drawBitmap(source, 0.0f, 0.0f, paint);
        }
        // keep only the parts of the image covered by the mask
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(createBitmap, 0.0f, 0.0f, paint);
        // Only the composed bitmap is handed out, so the mask bitmap is recycled at once.
        createBitmap.recycle();
        // The callback gets the untouched source and the new cut-out; the source is not recycled
        // here.
        this.callback.onSegmented(source, createBitmap2);
    }

    /**
     * The success and failure listeners both run through the same ShutdownExecutor, so after
     * release neither of them fires.
     */
    private final Task attachListeners(Task task) {
        ShutdownExecutor shutdownExecutor = this.resultExecutor;
        final Bitmap source = this.image;
        // Local function class: accept does the work, and invoke adapts it to Kotlin's Function1
        // by returning Unit.
        final class ResultListener extends Lambda<Unit> implements Function1<com.google.mlkit.vision.segmentation.SegmentationMask, Unit> {
            ResultListener() {
                super(1);
            }

            public final void accept(com.google.mlkit.vision.segmentation.SegmentationMask results) {
                Intrinsics.checkNotNullParameter(results, "results");
                SegmenterProcessor.handleResult(SegmenterProcessor.this, results, source);
            }

            @Override
            public Unit invoke(com.google.mlkit.vision.segmentation.SegmentationMask results) {
                accept(results);
                return Unit.INSTANCE;
            }
        }
        Function1 resultListener = new ResultListener();

        Task onSuccessTask = task.addOnSuccessListener(shutdownExecutor, value -> invokeCallback(resultListener, value));
        Task onFailureTask = onSuccessTask.addOnFailureListener(this.resultExecutor, e -> logError(e));
        Intrinsics.checkNotNullExpressionValue(onFailureTask, "addOnFailureListener(...)");
        return onFailureTask;
    }

    private static final void invokeCallback(Function1 callback, Object value) {
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(value);
    }

    /**
     * Logs the message, the stack trace and the exception text; the callback is never told, so
     * that bitmap simply gets no result.
     */
    private static final void logError(Exception ex) {
        Intrinsics.checkNotNullParameter(ex, "e");
        Log.e("SegmenterProcessor", "Failed to process. Error: " + ex.getLocalizedMessage());
        ex.printStackTrace();
        Log.e("SegmenterProcessor", "Segmentation failed: " + ex);
    }


    /**
     * Each call starts its own task, so several can run at once, each composed with the bitmap
     * from its own call. The bitmap is passed with rotation 0, so it is treated as upright.
     */
    public final void processBitmap(Bitmap bitmap) {
        this.image = bitmap;
        Intrinsics.checkNotNull(bitmap);
        com.google.mlkit.vision.common.InputImage fromBitmap = com.google.mlkit.vision.common.InputImage.fromBitmap(bitmap, 0);
        Intrinsics.checkNotNullExpressionValue(fromBitmap, "fromBitmap(...)");
        attachListeners(processImage(fromBitmap));
    }

    /**
     * This stops delivery and closes the segmenter. Segmentation already in progress still runs.
     */
    public final void release() {
        this.resultExecutor.shutdown();
        this.segmenter.close();
    }
}
