/*
 * Queries a MediaStore collection on the calling thread and maps each row to a Media object;
 * callers run it on Dispatchers.IO.
 */
package app.trending

import android.content.ContentResolver
import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import org.greenrobot.videobgchanger.media.Media

/** The device's photos or videos in [collection], newest first, as Media of [mediaType] (0 video, 1 photo). */
internal fun ContentResolver.readMedia(collection: Uri, mediaType: Int): List<Media> {
    val media = mutableListOf<Media>()
    try {
        query(
            collection,
            arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATE_ADDED, MediaStore.MediaColumns.DATE_MODIFIED),
            null, null, "${MediaStore.MediaColumns.DATE_ADDED} DESC"
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                // Column indices follow the projection order: 0 is _ID, 1 is DATE_ADDED and 2 is
                // DATE_MODIFIED. For example, a row with _ID 42 becomes the collection URI ending
                // in /42.
                val uri = ContentUris.withAppendedId(collection, cursor.getLong(0))
                media.add(Media(uri, cursor.getLong(1), cursor.getLong(2), mediaType, uri))
            }
        }
    } catch (e: SecurityException) {
        // When read access is denied, the function returns what it has collected, normally an
        // empty list, instead of throwing. A null cursor also yields an empty list.
        Log.w("MediaStoreReader", "No access to $collection", e)
    }
    return media
}
