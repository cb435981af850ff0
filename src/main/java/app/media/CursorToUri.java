/*
 * Adapts MediaLibrary's private URI builder to a Kotlin Function1, so listVideos can map each
 * cursor row to a video content URI.
 */
package app.media;

import android.database.Cursor;
import android.net.Uri;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CursorToUri extends Lambda implements Function1 {
   public static final CursorToUri INSTANCE = new CursorToUri();

   CursorToUri() {
      super(1);
   }

   public final Uri invoke(Cursor it) {
      Intrinsics.checkNotNullParameter(it, "it");
      return MediaLibrary.access$buildVideoUri(MediaLibrary.INSTANCE, it);
   }

   @Override
   public Object invoke(Object o) {
      // Untyped bridge that casts its argument to Cursor.
      return this.invoke((Cursor)o);
   }
}
