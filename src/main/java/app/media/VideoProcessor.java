/*
 * Runs FFmpeg commands that split a video into audio and still frames, then lay frames over a
 * photo or video background. extractAudioAndFrames fills the frames folder and audio file that the
 * two compose methods later read. The compose methods take sizes and frame rate from
 * VideoWorkspace. FFmpeg failures come back as a ComposeResult, and each command is one string
 * built by joining absolute paths.
 */
package app.media;

import android.util.Log;

import com.arthenica.mobileffmpeg.FFmpeg;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import kotlin.Pair;

public final class VideoProcessor {
   public static final VideoProcessor INSTANCE = new VideoProcessor();

   private VideoProcessor() {
   }

   public final ComposeResult extractAudioAndFrames(File inputFile, File framesFolder, File audioFile) {
      Intrinsics.checkNotNullParameter(inputFile, "inputFile");
      Intrinsics.checkNotNullParameter(framesFolder, "framesFolder");
      Intrinsics.checkNotNullParameter(audioFile, "audioFile");
      String audioCmd = "-y -i " + inputFile.getAbsolutePath() + " -vn " + audioFile.getAbsolutePath();
      // Deleted even though -y would overwrite it, so a failed extraction leaves no stale audio
      // for the compose methods' exists check to pick up.
      if (audioFile.exists()) {
         audioFile.delete();
      }

      int exitCode = FFmpeg.execute(audioCmd);
      // Audio failure is only logged: a silent video is allowed, and the compose methods then
      // leave out the audio input.
      if (exitCode != 0) {
         Log.e("VideoProcessor", "audio extraction error. Return code: " + exitCode);
      }

      String framePattern = VideoWorkspace.INSTANCE.framePattern(framesFolder, "jpg");
      // -r 1 on both sides samples one frame per second into numbered JPEGs.
      String framesCmd = "-r 1 -i " + inputFile.getAbsolutePath() + " -r 1 " + framePattern;
      ComposeResult result;
      if ((exitCode = FFmpeg.execute(framesCmd)) != 0) {
         Log.e("VideoProcessor", "frames extraction error. Return code: " + exitCode);
         result = ComposeResult.FRAME_EXTRACTION_ERROR;
      } else {
         result = ComposeResult.SUCCESS;
      }

      return result;
   }

   public final ComposeResult composeWithPhoto(File inputFile, File framesFolder, File audioFile, File bgPhotoFile, File outputFile) {
      Intrinsics.checkNotNullParameter(inputFile, "inputFile");
      Intrinsics.checkNotNullParameter(framesFolder, "framesFolder");
      Intrinsics.checkNotNullParameter(audioFile, "audioFile");
      Intrinsics.checkNotNullParameter(bgPhotoFile, "bgPhotoFile");
      Intrinsics.checkNotNullParameter(outputFile, "outputFile");
      VideoWorkspace workspace = VideoWorkspace.INSTANCE;
      int fps = workspace.getVideoFrameRate(inputFile);
      String framePattern = workspace.framePattern(framesFolder, "png");
      Pair size = workspace.getImageSize(bgPhotoFile);
      int bgWidth = (Integer)size.component1();
      int bgHeight = (Integer)size.component2();
      size = workspace.getVideoSize(inputFile);
      int inputVideoWidth = (Integer)size.component1();
      int inputVideoHeight = (Integer)size.component2();
      // Scale the background to the input video's height and center the video on it
      float ratioBetweenVideoAndBG = 1.0F * (float)inputVideoHeight / (float)bgHeight;
      int renderHeight = (int)((float)bgHeight * ratioBetweenVideoAndBG);
      int renderWidth = (int)((float)bgWidth * ratioBetweenVideoAndBG);
      // Worked case: a 1000x2000 photo and a 720x1280 video give ratio 0.64, a 640x1280 canvas, x
      // = -40 and y = 0, so the video overhangs both side edges by 40.
      int scaledVideoPosY = (renderHeight - inputVideoHeight) / 2;
      int scaledVideoPosX = (renderWidth - inputVideoWidth) / 2;
      boolean audioExists = audioFile.exists();
      // Input 0 is the looped photo, input 1 the frame sequence at the source frame rate and input
      // 2 the optional audio. The photo is scaled onto a blank canvas and the frames are overlaid
      // with shortest=1, so the output ends when the frames do.
      String cmd = " -y -loop 1 -i " + bgPhotoFile.getAbsolutePath() + " -r " + fps + " -i " + framePattern + (audioExists ? " -i " + audioFile.getAbsolutePath() : "") + " -filter_complex nullsrc=size=" + renderWidth + 'x' + renderHeight + "[base];[0:v]setpts=PTS-STARTPTS,scale=" + renderWidth + ':' + renderHeight + "[upperleft];[1:v]setpts=PTS-STARTPTS[upperright];[base][upperleft]overlay=x=0:y=0[tmp1];[tmp1][upperright]overlay=shortest=1:x=" + scaledVideoPosX + ":y=" + scaledVideoPosY + " -c:v mpeg4 -q:v 1 -pix_fmt yuv420p -c:a aac -preset ultrafast -shortest " + outputFile.getAbsolutePath();
      int exitCode;
      ComposeResult result;
      if ((exitCode = FFmpeg.execute(cmd)) != 0) {
         Log.e("VideoProcessor", "video compose error. Return code: " + exitCode);
         result = ComposeResult.VIDEO_COMPOSE_ERROR;
      } else {
         result = ComposeResult.SUCCESS;
      }

      return result;
   }

   public final ComposeResult composeWithVideo(File inputFile, File framesFolder, File audioFile, File bgVideoFile, File outputFile) {
      Intrinsics.checkNotNullParameter(inputFile, "inputFile");
      Intrinsics.checkNotNullParameter(framesFolder, "framesFolder");
      Intrinsics.checkNotNullParameter(audioFile, "audioFile");
      Intrinsics.checkNotNullParameter(bgVideoFile, "bgVideoFile");
      Intrinsics.checkNotNullParameter(outputFile, "outputFile");
      VideoWorkspace workspace = VideoWorkspace.INSTANCE;
      int fps = workspace.getVideoFrameRate(inputFile);
      String framePattern = workspace.framePattern(framesFolder, "png");
      Pair size = workspace.getVideoSize(bgVideoFile);
      int bgWidth = (Integer)size.component1();
      int bgHeight = (Integer)size.component2();
      size = workspace.getVideoSize(inputFile);
      int inputVideoWidth = (Integer)size.component1();
      int inputVideoHeight = (Integer)size.component2();
      // Scale the input video to the background's height and center it on the background
      float ratioBetweenVideoAndBG = 1.0F * (float)bgHeight / (float)inputVideoHeight;
      int renderHeight = (int)((float)inputVideoHeight * ratioBetweenVideoAndBG);
      int renderWidth = (int)((float)inputVideoWidth * ratioBetweenVideoAndBG);
      int scaledVideoPosY = (bgHeight - renderHeight) / 2;
      // Worked case: a 1920x1080 background and a 720x1280 video give ratio 0.84375, a 607x1080
      // overlay, x = 656 and y = 0.
      int scaledVideoPosX = (bgWidth - renderWidth) / 2;
      boolean audioExists = audioFile.exists();
      // Here the canvas takes the background's size. -map 2:a:0 selects the first audio stream of
      // the extracted audio, and the first overlay's shortest=1 stops that stream when the
      // background video ends.
      String cmd = " -y -i " + bgVideoFile.getAbsolutePath() + " -r " + fps + " -i " + framePattern + (audioExists ? " -i " + audioFile.getAbsolutePath() + " -map 2:a:0 " : "") + " -filter_complex nullsrc=size=" + bgWidth + 'x' + bgHeight + "[base];[0:v]setpts=PTS-STARTPTS[upperleft];[1:v]setpts=PTS-STARTPTS,scale=" + renderWidth + ':' + renderHeight + "[upperright];[base][upperleft]overlay=shortest=1:x=0:y=0[tmp1];[tmp1][upperright]overlay=shortest=0:x=" + scaledVideoPosX + ":y=" + scaledVideoPosY + " -c:v mpeg4 -q:v 1 -pix_fmt yuv420p -c:a aac -preset ultrafast -shortest " + outputFile.getAbsolutePath();
      int exitCode;
      ComposeResult result;
      if ((exitCode = FFmpeg.execute(cmd)) != 0) {
         Log.e("VideoProcessor", "video compose error. Return code: " + exitCode);
         result = ComposeResult.VIDEO_COMPOSE_ERROR;
      } else {
         result = ComposeResult.SUCCESS;
      }

      return result;
   }

   /**
    * FRAME_EXTRACTION_ERROR comes only from extractAudioAndFrames, and VIDEO_COMPOSE_ERROR only
    * from the two compose methods.
    */
   public static enum ComposeResult {
      SUCCESS,
      FRAME_EXTRACTION_ERROR,
      VIDEO_COMPOSE_ERROR
   }
}
