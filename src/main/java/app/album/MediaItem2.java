/*
 * Models one gallery entry as either an image or a video. Both kinds share album name, URI, date
 * added and MIME type, which are read through abstract getters. Each subclass keeps its own copies
 * of those values and also passes them to the base constructor. Each subclass defines equality
 * over every value it stores, and the instanceof checks mean an image never equals a video. Videos
 * also carry a duration in milliseconds and build a display string for it once, when they are
 * constructed.
 */
package app.album;

import android.net.Uri;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public abstract class MediaItem2 {
   /**
    * Image entry; its equality and hash cover album name, URI, date added and MIME type.
    */
   public static final class ImageItem extends app.album.MediaItem2 {
      private final String albumName;
      private final Uri uri;
      private final long dateAdded;
      private final String mimeType;

      public ImageItem(String albumName, Uri uri, long dateAdded, String mimeType) {
         // The arguments reach the base constructor before the checks below run; a null albumName,
         // uri or mimeType then makes checkNotNullParameter throw, so no instance is returned.
         super(albumName, uri, dateAdded, mimeType, null);
         Intrinsics.checkNotNullParameter(albumName, "albumName");
         Intrinsics.checkNotNullParameter(uri, "uri");
         Intrinsics.checkNotNullParameter(mimeType, "mimeType");
         this.albumName = albumName;
         this.uri = uri;
         this.dateAdded = dateAdded;
         this.mimeType = mimeType;
      }

      @Override
      public String getAlbumName() {
         return this.albumName;
      }

      @Override
      public long getDateAdded() {
         return this.dateAdded;
      }

      @Override
      public String getMimeType() {
         return this.mimeType;
      }

      @Override
      public Uri getUri() {
         return this.uri;
      }

      @Override
      public boolean equals(Object o) {
         if(this == o) {
            return true;
         }
         if(!(o instanceof MediaItem2.ImageItem)) {
            return false;
         }
         if(!Intrinsics.areEqual(this.albumName, ((MediaItem2.ImageItem)o).albumName)) {
            return false;
         }
         if(!Intrinsics.areEqual(this.uri, ((MediaItem2.ImageItem)o).uri)) {
            return false;
         }
         if(this.dateAdded != ((MediaItem2.ImageItem)o).dateAdded) {
            return false;
         }
         return Intrinsics.areEqual(this.mimeType, ((MediaItem2.ImageItem)o).mimeType);
      }

      @Override
      public int hashCode() {
         // Expands to name*31^3 + uri*31^2 + hash(dateAdded)*31 + mimeType. This is the same
         // weighting as the usual field-by-field chain with multiplier 31, written inside out.
         return ((Long.hashCode(this.dateAdded) + (this.uri.hashCode() + this.albumName.hashCode() * 0x1F) * 0x1F) * 0x1F) + this.mimeType.hashCode();
      }

      @Override
      public String toString() {
         return "Image(albumName=" + this.albumName + ", uri=" + this.uri + ", dateAddedSecond=" + this.dateAdded + ", mimeType=" + this.mimeType + ")";
      }
   }

   /**
    * Video entry; its equality and hash add the raw duration in milliseconds but not the formatted
    * string, which is derived from that duration.
    */
   public static final class VideoItem extends app.album.MediaItem2 {
      private final String albumName;
      private final Uri uri;
      private final long dateAdded;
      private final String mimeType;
      private final long duration;
      private final String formattedDuration;

      public VideoItem(String albumName, Uri uri, long dateAdded, String mimeType, long duration) {
         super(albumName, uri, dateAdded, mimeType, null);
         Intrinsics.checkNotNullParameter(albumName, "albumName");
         Intrinsics.checkNotNullParameter(uri, "uri");
         Intrinsics.checkNotNullParameter(mimeType, "mimeType");
         this.albumName = albumName;
         this.uri = uri;
         this.dateAdded = dateAdded;
         this.mimeType = mimeType;
         this.duration = duration;
         String s;
         // Picks the pattern by whole hours. For 3,725,000 ms, toHours gives 1, so "HH:mm:ss"
         // yields "01:02:05". For 125,000 ms it gives 0, so "mm:ss" yields "02:05".
         if(TimeUnit.MILLISECONDS.toHours(duration) > 0L) {
            s = "HH:mm:ss";
         }
         else {
            s = "mm:ss";
         }
         // The duration is formatted as if it were a moment after the epoch. With the time zone
         // set to GMT, the hour, minute and second fields read as elapsed time instead of being
         // shifted by the device's local offset.
         SimpleDateFormat format = new SimpleDateFormat(s, Locale.getDefault());
         format.setTimeZone(TimeZone.getTimeZone("GMT"));
         String s1 = format.format(new Date(duration));
         Intrinsics.checkNotNullExpressionValue(s1, "let(...)");
         this.formattedDuration = s1;
      }

      @Override
      public String getAlbumName() {
         return this.albumName;
      }

      @Override
      public long getDateAdded() {
         return this.dateAdded;
      }

      @Override
      public String getMimeType() {
         return this.mimeType;
      }

      @Override
      public Uri getUri() {
         return this.uri;
      }

      public final String getFormattedDuration() {
         return this.formattedDuration;
      }

      @Override
      public boolean equals(Object o) {
         if(this == o) {
            return true;
         }
         if(!(o instanceof MediaItem2.VideoItem)) {
            return false;
         }
         if(!Intrinsics.areEqual(this.albumName, ((MediaItem2.VideoItem)o).albumName)) {
            return false;
         }
         if(!Intrinsics.areEqual(this.uri, ((MediaItem2.VideoItem)o).uri)) {
            return false;
         }
         if(this.dateAdded != ((MediaItem2.VideoItem)o).dateAdded) {
            return false;
         }
         if(!Intrinsics.areEqual(this.mimeType, ((MediaItem2.VideoItem)o).mimeType)) {
            return false;
         }
         // Durations are compared as raw long values, so 125,000 ms and 125,400 ms are unequal
         // even though both format as "02:05".
         return this.duration == ((MediaItem2.VideoItem)o).duration;
      }

      @Override
      public int hashCode() {
         return ((((this.albumName.hashCode() * 0x1F + this.uri.hashCode()) * 0x1F + Long.hashCode(this.dateAdded)) * 0x1F + this.mimeType.hashCode()) * 0x1F) + Long.hashCode(this.duration);
      }

      @Override
      public String toString() {
         return "Video(albumName=" + this.albumName + ", uri=" + this.uri + ", dateAddedSecond=" + this.dateAdded + ", mimeType=" + this.mimeType + ", duration=" + this.duration + ")";
      }
   }

   private final String albumName;
   private final Uri uri;
   private final long dateAdded;
   private final String mimeType;

   private MediaItem2(String albumName, Uri uri, long dateAdded, String mimeType) {
      this.albumName = albumName;
      this.uri = uri;
      this.dateAdded = dateAdded;
      this.mimeType = mimeType;
   }

   /**
    * Forwards to the private four-argument constructor; the subclasses reach it by passing a null
    * marker argument.
    */
   public MediaItem2(String albumName, Uri uri, long dateAdded, String mimeType, DefaultConstructorMarker marker) {
      this(albumName, uri, dateAdded, mimeType);
   }

   public abstract String getAlbumName();

   public abstract long getDateAdded();

   public abstract String getMimeType();

   public abstract Uri getUri();
}
