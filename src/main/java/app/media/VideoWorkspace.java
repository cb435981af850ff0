/*
 * Defines the working files of the background changer under the app cache and measures media for
 * VideoProcessor. Paths hang from a mn_video_bg_changer root with downloaded_bg, input_frames and
 * output_frames folders. Getters that return folders create them; getters that return files create
 * only the parent folder, never the file. The probe methods read frame rate, image size and
 * rotation-corrected video size.
 */
package app.media;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;

import kotlin.text.StringsKt;

import kotlin.Pair;

public final class VideoWorkspace {
   public static final VideoWorkspace INSTANCE = new VideoWorkspace();

   private VideoWorkspace() {
   }

   /**
    * The result of mkdirs is ignored, so the folder is returned even if it could not be created.
    */
   private final File ensureDir(File dir) {
      if (!dir.exists()) {
         dir.mkdirs();
      }

      return dir;
   }

   private final File bgChangerDir(Context context) {
      return this.ensureDir(new File(context.getCacheDir(), "mn_video_bg_changer"));
   }

   private final File downloadedBgDir(Context context) {
      return this.ensureDir(new File(this.bgChangerDir(context), "downloaded_bg"));
   }

   /**
    * Deletes direct children only, and subfolders that still hold files remain; a missing folder
    * is a no-op, since listFiles then returns null.
    */
   public final void clearFolder(File folder) {
      Intrinsics.checkNotNullParameter(folder, "folder");
      File[] files = folder.listFiles();
      if (files != null) {
         for(File file : files) {
            file.delete();
         }
      }

   }

   public final String framePattern(File framesFolder, String extension) {
      Intrinsics.checkNotNullParameter(framesFolder, "framesFolder");
      Intrinsics.checkNotNullParameter(extension, "extension");
      // FFmpeg fills %04d with a four-digit zero-padded counter, so files are named like
      // frame0007.jpg.
      return framesFolder.getAbsolutePath() + File.separator + "frame%04d." + extension;
   }

   public final File bgPhotoTmpFile(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return new File(this.downloadedBgDir(context), "tmp_bg_photo_file.jpg");
   }

   public final File bgVideoTmpFile(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return new File(this.downloadedBgDir(context), "tmp_bg_file.mp4");
   }

   public final File bgFile(Context context, String fileName) {
      Intrinsics.checkNotNullParameter(context, "context");
      Intrinsics.checkNotNullParameter(fileName, "fileName");
      return new File(this.downloadedBgDir(context), fileName);
   }

   public final File audioFile(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // The name is fixed, so each run overwrites the same audio path that VideoProcessor checks
      // with exists.
      return new File(this.bgChangerDir(context), "audio.wav");
   }

   // Frame rate of the last video track that reports one, 24 otherwise
   public final int getVideoFrameRate(File videoFile) {
      Intrinsics.checkNotNullParameter(videoFile, "videoFile");
      MediaExtractor extractor = new MediaExtractor();

      int frameRate;
      try {
         try {
            // An IOException here, such as from an unreadable file, falls back to 24; release in
            // finally runs on every path.
            extractor.setDataSource(videoFile.getAbsolutePath());
            int trackCount = extractor.getTrackCount();
            int fps = 24;

            for(int i = 0; i < trackCount; ++i) {
               MediaFormat format = extractor.getTrackFormat(i);
               Intrinsics.checkNotNullExpressionValue(format, "getTrackFormat(...)");
               String mime = format.getString("mime");
               if (mime != null && StringsKt.startsWith(mime, "video/", false) && format.containsKey("frame-rate")) {
                  fps = format.getInteger("frame-rate");
               }
            }

            frameRate = fps;
         } catch (IOException e) {
            e.printStackTrace();
            frameRate = 24;
         }
      } finally {
         extractor.release();
      }

      return frameRate;
   }

   public final File inputVideoFile(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return new File(this.bgChangerDir(context), "video_input.mp4");
   }

   public final File inputFramesDir(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return this.ensureDir(new File(this.bgChangerDir(context), "input_frames"));
   }

   public final File outputVideoFile(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return new File(this.bgChangerDir(context), "video_output.mp4");
   }

   public final File outputFramesDir(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return this.ensureDir(new File(this.bgChangerDir(context), "output_frames"));
   }

   public final Pair getImageSize(File file) {
      Intrinsics.checkNotNullParameter(file, "file");
      BitmapFactory.Options options = new BitmapFactory.Options();
      // Only the header is read and no pixels are allocated; if decoding fails, both sizes come
      // back as -1.
      options.inJustDecodeBounds = true;
      BitmapFactory.decodeFile(file.getAbsolutePath(), options);
      return new Pair(options.outWidth, options.outHeight);
   }

   public final Pair getVideoSize(File file) {
      try {
         Intrinsics.checkNotNullParameter(file, "file");
         MediaMetadataRetriever retriever = new MediaMetadataRetriever();
         retriever.setDataSource(file.getAbsolutePath());
         // Integer.valueOf throws on a missing value, and the catch below rethrows that exception
         // unchanged.
         int width = Integer.valueOf(retriever.extractMetadata(18));
         int height = Integer.valueOf(retriever.extractMetadata(19));
         String rotationValue = retriever.extractMetadata(24);
         int rotation = 0;
         // A missing rotation counts as 0.
         if (rotationValue != null) {
            rotation = Integer.parseInt(rotationValue);
         }

         retriever.release();
         // Rotated videos report their dimensions swapped
         return rotation != 90 && rotation != 270 ? new Pair(width, height) : new Pair(height, width);
      } catch (Throwable e) {
         // sneakyThrow never returns; this throw only tells the compiler that the path ends here.
         throw sneakyThrow(e);
      }
   }

   // Rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is erased at runtime, so the cast never fails and the original exception propagates as
      // is.
      throw (T)thrown;
   }
}
