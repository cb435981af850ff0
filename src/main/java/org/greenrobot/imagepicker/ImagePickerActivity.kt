/*
 * Runs one pick started through start. The request, callback included, waits in the companion's
 * pending field because a lambda cannot travel in an Intent, and onCreate picks it up. Camera
 * requests skip the layout and go straight to openCamera; gallery requests build the lists and
 * load media once a permission is held. Permission and camera results return through the three
 * launchers registered as fields, and every successful path ends in deliver, which clears pending,
 * calls the callback once per Uri and finishes. photoUri is kept in saved state, so a photo whose
 * result arrives after recreation can still be returned.
 */
package org.greenrobot.imagepicker

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.album.Album
import app.album.MediaItem2
import app.recycler.SectionAdapter
import imagepicker.R
import imagepicker.ui.AlbumAdapter
import imagepicker.ui.GalleryAdapter
import imagepicker.ui.GridSpacingDecoration
import imagepicker.ui.SelectedMediaAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.imagepicker.builder.ImagePickerBaseBuilder
import org.greenrobot.imagepicker.partialaccess.PartialAccessManageBottomSheet
import util.ErrorReporter
import java.io.File

/**
 * The picker screen. In gallery mode it asks for media access (refusal: a message, then it
 * closes), lists the albums and media from MediaStore, opens the zoom screen from a tile's corner
 * and returns the tapped item, or with multiSelect the items chosen when Done is tapped. The camera
 * tile, and camera mode, take a photo with the camera app into a cache file shared through the
 * FileProvider and return its Uri. On API 34 with partial access it shows the notice and the
 * manage sheet.
 */
class ImagePickerActivity : AppCompatActivity(), PartialAccessManageBottomSheet.Listener {

    /**
     * Everything a pick needs: its options, whether it is camera-only, and the callback that
     * receives each returned Uri.
     */
    internal class Request(
        val builder: ImagePickerBaseBuilder,
        val camera: Boolean,
        val callback: (Uri) -> Unit,
    )

    private lateinit var request: Request
    private lateinit var galleryAdapter: GalleryAdapter
    private lateinit var albumAdapter: AlbumAdapter
    private lateinit var selectedAdapter: SelectedMediaAdapter
    /**
     * All items loaded for the media type; showAlbum filters this list for each album.
     */
    private var media: List<MediaItem2> = emptyList()
    /**
     * Target of the current camera launch; the camera result can arrive in a recreated activity,
     * so onSaveInstanceState keeps it.
     */
    private var photoUri: Uri? = null

    private val mediaPermissions =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            if (result.values.any { it }) loadMedia() else refuse(R.string.mn_ip_must_give_access_permission)
        }

    private val cameraPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) takePhoto() else refuse(R.string.mn_ip_must_give_required_permission)
        }

    private val takePicture =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
            val uri = photoUri
            if (saved && uri != null) {
                deliver(listOf(uri))
            } else if (request.camera) {
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When this returns early, request is never set, and onDestroy checks for that.
        val pending = Companion.pending
        if (pending == null) {
            // The caller's callback did not survive (process death): nothing to return to.
            finish()
            return
        }
        request = pending
        ErrorReporter.attach(this)
        photoUri = savedInstanceState?.getParcelable(KEY_PHOTO_URI)
        if (request.camera) {
            // Only on first creation; after recreation the camera was already launched and its
            // result comes through takePicture.
            if (savedInstanceState == null) openCamera()
            return
        }
        setContentView(R.layout.mn_ip_activity_image_picker)
        setUpViews()
        val type = request.builder.mediaType
        if (MediaAccess.hasAccess(this, type)) {
            loadMedia()
        } else if (savedInstanceState == null) {
            mediaPermissions.launch(MediaAccess.permissions(type))
        }
    }

    private fun setUpViews() {
        val builder = request.builder
        val hint = builder.selectionHintRes
        // A selectionHintRes of 0 means no hint, so the default title is used.
        findViewById<TextView>(R.id.tvTitle).setText(if (hint != 0) hint else R.string.mn_ip_title)
        findViewById<View>(R.id.tvCancel).setOnClickListener { finish() }
        val done = findViewById<View>(R.id.tvDone)
        // Unlike GONE, INVISIBLE keeps Done's layout space.
        done.visibility = if (builder.isMultiSelect) View.VISIBLE else View.INVISIBLE
        done.setOnClickListener { onDoneClick() }

        galleryAdapter = GalleryAdapter(this, builder)
        galleryAdapter.setClickListener(object : SectionAdapter.OnItemClickListener {
            // Item taps go to onMediaClick; the header tile opens the camera.
            override fun onItemClick(obj: Any?, itemIndex: Int, adapterPosition: Int) = onMediaClick((obj as MediaItem2).uri)
            override fun onHeaderClick() = openCamera()
        })
        val rvSelected = findViewById<RecyclerView>(R.id.rvSelected)
        galleryAdapter.setOnSelectionAdded {
            // Posted so it runs after the current call returns, when showSelection has already
            // replaced the selected list.
            rvSelected.post { rvSelected.scrollToPosition(selectedAdapter.itemCount - 1) }
        }
        findViewById<RecyclerView>(R.id.rvMedia).apply {
            layoutManager = GridLayoutManager(this@ImagePickerActivity, SPAN_COUNT)
            // 2 dp truncated to whole pixels, e.g. 5 at density 2.75.
            addItemDecoration(GridSpacingDecoration(SPAN_COUNT, (2 * resources.displayMetrics.density).toInt(), false))
            adapter = galleryAdapter
        }

        albumAdapter = AlbumAdapter(builder)
        albumAdapter.setClickListener(object : SectionAdapter.OnItemClickListener {
            override fun onItemClick(obj: Any?, itemIndex: Int, adapterPosition: Int) = showAlbum(obj as Album)
            override fun onHeaderClick() = Unit
        })
        val rvAlbums = findViewById<RecyclerView>(R.id.rvAlbums)
        rvAlbums.layoutManager = LinearLayoutManager(this)
        rvAlbums.adapter = albumAdapter
        findViewById<View>(R.id.tvAlbum).setOnClickListener {
            // tvAlbum toggles the album list; choosing an album hides it again in showAlbum.
            rvAlbums.visibility = if (rvAlbums.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        selectedAdapter = SelectedMediaAdapter()
        // The strip holds selected items, so tapping one toggles it off in the grid and redraws
        // the strip.
        selectedAdapter.listener = { uri: Any? ->
            galleryAdapter.toggleSelection(uri as Uri)
            showSelection()
        }
        rvSelected.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvSelected.adapter = selectedAdapter

        findViewById<View>(R.id.tvPartialAccessManage).setOnClickListener {
            PartialAccessManageBottomSheet.show(this, builder.mediaType)
        }
    }

    private fun loadMedia() {
        val type = request.builder.mediaType
        // The partial-access bar and its text are refreshed on every load, including after the
        // manage sheet changes access.
        findViewById<View>(R.id.partialAccess).visibility =
            if (MediaAccess.hasPartialAccess(this, type)) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tvPartialAccessNotice).text =
            getString(R.string.mn_ip_partial_access_notice_fmt, getString(type.labelRes))
        val loader = MediaStoreLoader(applicationContext, type)
        lifecycleScope.launch {
            // Querying and grouping run on the IO dispatcher, and the adapters are updated back on
            // the main thread. The coroutine belongs to lifecycleScope, so it is cancelled with
            // the activity.
            val (items, albums) = withContext(Dispatchers.IO) {
                val items = loader.loadMedia()
                items to loader.albums(items)
            }
            media = items
            albumAdapter.replaceAll(albums, false)
            findViewById<View>(R.id.tvEmpty).visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            // The first album is shown by default; with no albums the grid is emptied.
            if (albums.isEmpty()) galleryAdapter.replaceAll(emptyList<MediaItem2>(), false) else showAlbum(albums[0])
        }
    }

    private fun showAlbum(album: Album) {
        albumAdapter.setSelectedAlbum(album)
        findViewById<TextView>(R.id.tvAlbum).text = album.name
        // A HashSet gives fast membership tests while filtering, and media keeps its order.
        val uris = album.mediaUris.toHashSet()
        galleryAdapter.replaceAll(media.filter { it.uri in uris }, false)
        findViewById<View>(R.id.rvAlbums).visibility = View.GONE
    }

    private fun onMediaClick(uri: Uri) {
        if (request.builder.isMultiSelect) {
            galleryAdapter.toggleSelection(uri)
            showSelection()
        } else {
            deliver(listOf(uri))
        }
    }

    private fun showSelection() {
        // A copy, so the strip's list is separate from the gallery's selection collection.
        val selected = ArrayList<Any?>(galleryAdapter.selectedUris)
        selectedAdapter.replaceAll(selected, false)
        findViewById<View>(R.id.rvSelected).visibility = if (selected.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun onDoneClick() {
        val selected = galleryAdapter.selectedUris.map { it as Uri }
        // Done with nothing selected reports mn_ip_min_count and leaves the screen open.
        if (selected.isEmpty()) {
            ErrorReporter.report(getString(R.string.mn_ip_min_count))
        } else {
            deliver(selected)
        }
    }

    private fun openCamera() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            takePhoto()
        } else {
            cameraPermission.launch(Manifest.permission.CAMERA)
        }
    }

    private fun takePhoto() {
        // Named after the current time in milliseconds, in a picker folder of the cache; mkdirs
        // creates that folder the first time.
        val file = File(File(cacheDir, CAMERA_DIR), "IMG_${System.currentTimeMillis()}.jpg")
        file.parentFile?.mkdirs()
        // The authority is the package name plus .provider; getUriForFile throws unless a
        // FileProvider with that authority covers this cache folder.
        val uri = FileProvider.getUriForFile(this, "$packageName.provider", file)
        // Set before launching, so the result callback and saved state can find the file.
        photoUri = uri
        try {
            takePicture.launch(uri)
        } catch (e: ActivityNotFoundException) {
            // No camera app on the device.
            ErrorReporter.report(e.message ?: e.toString())
            if (request.camera) finish()
        }
    }

    private fun refuse(messageRes: Int) {
        ErrorReporter.report(getString(messageRes))
        finish()
    }

    private fun deliver(uris: List<Uri>) {
        // Cleared first, so a recreated activity cannot deliver the same request a second time.
        Companion.pending = null
        // The callback runs once per Uri, in order, so a multi-select pick makes several calls.
        uris.forEach { request.callback(it) }
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onPartialAccessChanged() {
        loadMedia()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_PHOTO_URI, photoUri)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only when really finishing, not when destroyed for a configuration change, where the new
        // instance still needs pending. It also clears only this activity's own request, so a
        // newer one from start is kept.
        if (isFinishing && ::request.isInitialized && Companion.pending === request) Companion.pending = null
    }

    companion object {
        private const val KEY_PHOTO_URI = "photo_uri"
        private const val CAMERA_DIR = "mn_ip_camera"
        private const val SPAN_COUNT = 3

        /** The pick in progress: its callback cannot travel in an Intent. */
        internal var pending: Request? = null

        /**
         * Replaces any request still pending. NEW_TASK is required when starting an activity from
         * a context that is not an Activity.
         */
        internal fun start(context: Context, builder: ImagePickerBaseBuilder, camera: Boolean, callback: (Uri) -> Unit) {
            pending = Request(builder, camera, callback)
            val intent = Intent(context, ImagePickerActivity::class.java)
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
