/*
 * Cuts the confident foreground out of a bitmap. segment hands the image to an ML Kit selfie
 * segmenter and blocks until it returns a confidence mask. applyMask turns that mask into opaque
 * pixels through createMaskPixels and keeps original pixels only where those are opaque. The
 * segmenter, built once in the constructor, is reused by every call.
 */
package vision.segmentation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.Log;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.segmentation.Segmentation;
import com.google.mlkit.vision.segmentation.SegmentationMask;
import com.google.mlkit.vision.segmentation.Segmenter;
import com.google.mlkit.vision.segmentation.selfie.SelfieSegmenterOptions;

import java.nio.ByteBuffer;
import java.util.concurrent.ExecutionException;

public final class SegmenterProcessor {

    public static final class Companion {

        private Companion() {}
    }

    public static final Companion Companion = new Companion();
    private final Segmenter segmenter;

    public SegmenterProcessor() {
        SelfieSegmenterOptions detectorOptions = new SelfieSegmenterOptions.Builder()
                .setDetectorMode(1)
                .build();

        Segmenter detector = Segmentation.getClient(detectorOptions);
        // segmenter objesini oluşturuldu

        this.segmenter = detector;
        Log.d("SegmenterProcessor", "SegmenterProcessor created with option: " + detectorOptions);
        // Log mesajı -> SegmenterProcessor created...
    }

    private final int[] createMaskPixels(SegmentationMask imageFrame) {
        // Confidence Mask float olduğu için sonucu ByteBuffer ile dönüyor.
        ByteBuffer byteBuffer = imageFrame.getBuffer();

        int width = imageFrame.getWidth();
        int height = imageFrame.getHeight();

        int[] maskPixels = new int[width * height];

        for (int i = 0; i < maskPixels.length; ++i) {
            // Each getFloat advances the buffer by four bytes, so pixel i takes the i-th
            // confidence. For example, 0.9 gives 0.1 and the pixel turns opaque, while 0.5 gives
            // 0.5 and the pixel stays 0, fully transparent.
            float invertedConfidence = 1.0f - byteBuffer.getFloat();
            if (invertedConfidence <= 0.2) {
                maskPixels[i] = Color.argb(255, 255, 0, 255);
            }
        }

        return maskPixels;
    }

    private final Bitmap applyMask(SegmentationMask imageFrame, Bitmap originalBitmap) {
        int[] maskPixels = createMaskPixels(imageFrame);
        int imgWidth = imageFrame.getWidth();
        int imgHeight = imageFrame.getHeight();

        Bitmap maskBitmap = Bitmap.createBitmap(maskPixels, imgWidth, imgHeight, Bitmap.Config.ARGB_8888);

        Paint paint = new Paint();

        // Sized to the mask, so any part of a larger original beyond the mask's width or height is
        // clipped.
        Bitmap resultBitmap = Bitmap.createBitmap(imageFrame.getWidth(), imageFrame.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(resultBitmap);
        canvas.drawBitmap(originalBitmap, 0.0f, 0.0f, paint);
        // DST_IN keeps the drawn original only where the mask is opaque and clears it elsewhere,
        // so the magenta colour never shows.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(maskBitmap, 0.0f, 0.0f, paint);
        maskBitmap.recycle();

        return resultBitmap;
    }

    public final Bitmap segment(Bitmap bitmap) throws InterruptedException, ExecutionException {
        InputImage inputImage = InputImage.fromBitmap(bitmap, 0);
        // Blocks the calling thread until processing ends and surfaces a failure as
        // ExecutionException; rotation 0 treats the bitmap as upright.
        SegmentationMask imageFrame = Tasks.await(this.segmenter.process(inputImage));
        return applyMask(imageFrame, bitmap);
    }
}
