/*
 * Lists the videos saved under the app's module folder as URIs, newest first. On Android 10 and
 * later it queries MediaStore and turns rows into content URIs through CursorSource and
 * CursorToUri. Earlier versions list the files of a public folder and return file URIs.
 */
package app.media;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import app.nav.StringRes;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.sequences.SequencesKt;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import ads2.AppInfo;
import ads2.GalleryUtils;

public final class MediaLibrary {
   public static final MediaLibrary INSTANCE = new MediaLibrary();

   private MediaLibrary() {
   }

   public final List<Uri> listVideos(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      String searchPath = AppInfo.getAppDir(context) + File.separator + context.getString(StringRes.mn_vbc_module_name);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
         ContentResolver resolver = context.getContentResolver();
         Uri collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
         String[] projection = new String[]{"_id", "date_added"};
         // Keeps non-empty entries whose relative path contains searchPath anywhere, because of
         // the % on both sides of the argument.
         String selection = "_size > 0 and relative_path like ?";
         String[] selectionArgs = new String[]{"%" + searchPath + "%"};
         String sortOrder = "date_added DESC";
         Cursor cursor = resolver.query(collection, projection, selection, selectionArgs, sortOrder);
         if (cursor != null) {
            // The sequence is lazy, so toList must drain it before the cursor is closed on the
            // next line.
            List videos = SequencesKt.toList(SequencesKt.map(SequencesKt.generateSequence(new CursorSource(cursor)), CursorToUri.INSTANCE));
            cursor.close();
            return videos;
         }
      } else {
         File contextCacheDir = GalleryUtils.instance.getPublicDir(searchPath);
         if (contextCacheDir.exists()) {
            File[] files = contextCacheDir.listFiles();
            if (files != null) {
               // Newest files first
               Iterable sortedFiles = (Iterable)ArraysKt.sortedWith(files, new FileDateComparator());
               List<Uri> uris = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(sortedFiles, 10));

               for(File file : (Iterable<File>)sortedFiles) {
                  uris.add(Uri.fromFile(file));
               }

               return uris;
            }
         }
      }

      // Reached when the query returns null, the folder is missing, or it cannot be listed.
      return CollectionsKt.emptyList();
   }

   private final Uri buildVideoUri(Cursor cursor) {
      // Assumes the projection includes _id; a row with id 42 gives the external video collection
      // URI with 42 appended.
      long videoId = cursor.getLong(cursor.getColumnIndex("_id"));
      Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, videoId);
      Intrinsics.checkNotNullExpressionValue(uri, "withAppendedId(...)");
      return uri;
   }

   /**
    * Static bridge that lets CursorToUri reach the private builder.
    */
   public static final Uri access$buildVideoUri(MediaLibrary library, Cursor cursor) {
      return library.buildVideoUri(cursor);
   }
}
