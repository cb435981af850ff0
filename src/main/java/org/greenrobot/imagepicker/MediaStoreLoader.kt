/*
 * Queries one MediaStore collection, images or videos by the MediaType given at construction, and
 * turns each row into a MediaItem2 whose content Uri is built from the row id. loadMedia returns
 * the rows newest first. albums groups that list, and the order it receives sets both the "All"
 * thumbnail and the album order, so it expects loadMedia's output.
 */
package org.greenrobot.imagepicker

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import app.album.Album
import app.album.MediaItem2
import imagepicker.R
import org.greenrobot.imagepicker.builder.type.MediaType

/** Reads the device's photos or videos from MediaStore, newest first, and groups them in albums. */
internal class MediaStoreLoader(private val context: Context, private val type: MediaType) {

    /**
     * Returns an empty list when the resolver gives no cursor; use closes the cursor either way.
     */
    fun loadMedia(): List<MediaItem2> {
        val video = type == MediaType.VIDEO
        val collection = if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val columns = mutableListOf(
            MediaStore.MediaColumns._ID,
            MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
            MediaStore.MediaColumns.DATE_ADDED,
            MediaStore.MediaColumns.MIME_TYPE,
        )
        if (video) columns += MediaStore.Video.VideoColumns.DURATION
        val items = ArrayList<MediaItem2>()
        context.contentResolver.query(
            collection, columns.toTypedArray(), null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC"
        )?.use { cursor ->
            val id = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID)
            val bucket = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME)
            val date = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED)
            val mime = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)
            // The -1 is never read, because the duration column is read only in the video branch.
            val duration = if (video) cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DURATION) else -1
            while (cursor.moveToNext()) {
                val uri = ContentUris.withAppendedId(collection, cursor.getLong(id))
                // A row with no bucket name gets an empty album name, so such items still group
                // together under an empty name in albums.
                val album = cursor.getString(bucket).orEmpty()
                val mimeType = cursor.getString(mime).orEmpty()
                items += if (video) {
                    MediaItem2.VideoItem(album, uri, cursor.getLong(date), mimeType, cursor.getLong(duration))
                } else {
                    MediaItem2.ImageItem(album, uri, cursor.getLong(date), mimeType)
                }
            }
        }
        return items
    }

    /** "All" first, then one album per folder in the order of its newest item. */
    fun albums(items: List<MediaItem2>): List<Album> {
        if (items.isEmpty()) return emptyList()
        val folders = LinkedHashMap<String, MutableList<Uri>>()
        // LinkedHashMap keeps folders in the order first met. With newest-first input that is the
        // order of each folder's newest item, and uris[0] is that item. Example: a1 in A, b1 in B,
        // a2 in A gives All(a1, b1, a2), A(a1, a2), B(b1).
        items.forEach { folders.getOrPut(it.albumName) { ArrayList() } += it.uri }
        val albums = ArrayList<Album>()
        albums += Album(context.getString(R.string.mn_ip_album_all), items[0].uri, items.map { it.uri })
        folders.forEach { (name, uris) -> albums += Album(name, uris[0], uris) }
        return albums
    }
}
