package app.media;

import android.database.Cursor;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Sequence generator over one shared cursor. Each call advances it, so the rows can be walked only
 * once.
 */
final class CursorSource extends Lambda implements Function0 {
   final Cursor cursor;

   CursorSource(final Cursor cursor) {
      super(0);
      this.cursor = cursor;
   }

   // Yields the cursor while rows remain, null once exhausted
   @Override
   public final Cursor invoke() {
      return this.cursor.moveToNext() ? this.cursor : null;
   }
}
