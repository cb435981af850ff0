/*
 * Lets the user pick an image, finds a face in it with ML Kit, rotates and crops around the first
 * face, then distorts that crop with a mesh read from an asset, at a strength set by a seek bar.
 * Decoding runs off the main thread in loadImage, then detectFaces hands ML Kit's result to
 * cropToFace, which stores the crop in warpedBitmap and calls warpImage. Every seek bar change
 * redraws from that same crop, reusing the verts buffer. meshData and verts are set up in
 * onViewCreated before any warp can run, and shareImage writes whatever is on screen to a cache
 * PNG for the share dialog.
 */
package org.greenrobot.fatface.fragment

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import ads2.AdUtils
import ads2.BitmapUtils
import binding.FragmentHomeBinding
import com.google.gson.Gson
import imaging.BitmapRotator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.fatface.FatFaceActivity
import org.greenrobot.fatface.R
import org.greenrobot.fatface.model.MeshData
import org.greenrobot.imagepicker.builder.ImagePicker
import java.io.File
import java.io.FileOutputStream

class HomeFragment : Fragment() {
    private var _binding: FragmentHomeBinding? = null

    /**
     * The rotated, cropped face before any warp; every warpImage call distorts this same source,
     * and cropToFace recycles it when replacing it.
     */
    private var warpedBitmap: Bitmap? = null
    /**
     * Holds the decoded image from detectFaces until cropToFace recycles it and clears the field.
     */
    private var selectedBitmap: Bitmap? = null
    private lateinit var meshData: MeshData
    /**
     * One x,y pair per mesh grid point, overwritten on each warp; a 10 by 10 mesh needs 11 * 11 *
     * 2 = 242 floats.
     */
    private lateinit var verts: FloatArray
    /**
     * Valid only between onCreateView and onDestroyView; asynchronous callbacks must check the
     * fragment's state before using it.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the seek bar listener below is attached, since warpImage reads both
        // lateinit fields.
        meshData = loadMeshData()
        verts = FloatArray(2 * (meshData.width + 1) * (meshData.height + 1))

        binding.btnSelectImage.setOnClickListener(::onPickImageClick)

        (activity as? FatFaceActivity)?.imageUri?.let { imageUri ->
            loadImage(imageUri)
        }

        // The listener is attached after the initial loadImage, so the progress reset inside that
        // call does not trigger a warp.
        binding.seekBar.setOnSeekBarChangeListener(
            object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean,
                ) {
                    // Any progress change, whether from the user or from code, re-renders the
                    // whole warp; warpImage does nothing until a crop exists.
                    warpImage()
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }
            },
        )

        binding.btnContinue.setOnClickListener(::onShareClick)
    }

    /**
     * Parses the asset JSON into MeshData with Gson; a missing asset makes open throw.
     */
    private fun loadMeshData(): MeshData {
        val jsonString =
            requireContext().assets
                .open("mesh_weights.json")
                .bufferedReader()
                .use { it.readText() }
        return Gson().fromJson(jsonString, MeshData::class.java)
    }

    /**
     * The picker opens only once the interstitial callback runs, and the chosen URI goes through
     * loadImage.
     */
    private fun onPickImageClick(v: View) {
        (activity as FatFaceActivity).showInterstitial {
            ImagePicker
                .with(requireContext())
                .prepare()
                .start {
                    loadImage(it)
                }
        }
    }

    private fun onShareClick(v: View) {
        shareImage()
    }

    /**
     * Loads the image from the given URI and begins the face detection process.
     */
    private fun loadImage(uri: Uri) {
        binding.ivResult.setImageDrawable(null)
        // Resets to full strength and disables the button so a second load cannot start until
        // detection succeeds or fails.
        binding.seekBar.progress = binding.seekBar.max
        binding.btnSelectImage.isEnabled = false
        binding.progressBar.visibility = View.VISIBLE

        context?.let { context ->
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
                try {
                    // A null decode becomes an exception so it takes the same failure path as
                    // other errors.
                    val bitmap = BitmapUtils.loadBitmap(context.contentResolver, uri)
                        ?: throw IllegalStateException("Image could not be decoded")

                    // Detection is started from the main thread, and its listeners then update the
                    // views.
                    withContext(Dispatchers.Main) {
                        detectFaces(bitmap)
                    }
                } catch (e: Exception) {
                    Log.e("QW_FatFace", "", e)
                    withContext(Dispatchers.Main) {
                        onFaceDetectionFailed(e)
                    }
                }
            }
        }
    }

    /**
     * Detects faces in the provided bitmap and warps the face based on detection results.
     *
     * @param bitmap The bitmap containing the image.
     */
    private fun detectFaces(bitmap: Bitmap) {
        selectedBitmap = bitmap
        val inputImage = com.google.mlkit.vision.common.InputImage.fromBitmap(bitmap, 0)

        val options =
            com.google.mlkit.vision.face.FaceDetectorOptions
                .Builder()
                .setPerformanceMode(1)
                .setClassificationMode(1)
                .setLandmarkMode(2)
                .build()

        com.google.mlkit.vision.face.FaceDetection
            .getClient(options)
            .process(inputImage)
            .addOnSuccessListener { faces ->
                if (!AdUtils.isFragmentGone(this@HomeFragment)) {
                    binding.btnSelectImage.isEnabled = true
                    binding.progressBar.visibility = View.GONE
                    cropToFace(faces)
                }
            }.addOnFailureListener(this::onFaceDetectionFailed)
    }

    /**
     * Handles face detection failure.
     *
     * @param e The exception thrown during face detection.
     */
    private fun onFaceDetectionFailed(e: Exception) {
        if (!AdUtils.isFragmentGone(this@HomeFragment)) {
            binding.btnSelectImage.isEnabled = true
            binding.progressBar.visibility = View.GONE
            e.printStackTrace()
        }
    }

    /**
     * Crops and aligns the face from the image based on face detection data.
     *
     * @param faces The list of detected faces.
     */
    private fun cropToFace(faces: List<com.google.mlkit.vision.face.Face>) {
        // With no face found, a toast is shown and selectedBitmap stays set until the next load.
        if (faces.isEmpty()) {
            Toast.makeText(requireContext(), getString(R.string.mn_ff_msg_no_face_found), Toast.LENGTH_SHORT).show()
            return
        }

        val bitmap = selectedBitmap

        if (bitmap != null) {
            // Only the first detected face is used.
            val face = faces[0]

            val faceWidth = face.getBoundingBox().right - face.getBoundingBox().left
            val faceHeight = face.getBoundingBox().bottom - face.getBoundingBox().top

            // The crop keeps the box's horizontal span, clamped to the bitmap, and extends it
            // vertically by 20% of the face height on each side. For example, a box from 100 to
            // 300 (height 200) gives top 60 and height 280, and the height is clamped to
            // bitmap.height - 60.
            val left = (face.getBoundingBox().left).coerceAtLeast(0)
            val width = (faceWidth).coerceAtMost(bitmap.width - left)
            val top = (face.getBoundingBox().top - (faceHeight * 0.2f).toInt()).coerceAtLeast(0)
            val height = (faceHeight + (faceHeight * 2 * 0.2f).toInt()).coerceAtMost(bitmap.height - top)

            // The rotation pivots on the center of the original, unexpanded box.
            val centerX = (face.getBoundingBox().right + face.getBoundingBox().left) / 2f
            val centerY = (face.getBoundingBox().bottom + face.getBoundingBox().top) / 2f

            // Rotates by the head's Euler Z angle, truncated to whole degrees.
            val rotated = BitmapRotator.rotate(bitmap, face.getHeadEulerAngleZ().toInt(), centerX, centerY)
            warpedBitmap?.recycle()
            warpedBitmap = Bitmap.createBitmap(rotated, left, top, width, height)

            // Both intermediate bitmaps are freed, and the field is cleared so the recycled source
            // is not used again.
            rotated.recycle()
            bitmap.recycle()
            selectedBitmap = null

            warpImage()
        }
    }

    /**
     * Applies a warp effect to the image using the mesh data.
     */
    private fun warpImage() {
        warpedBitmap?.let { bitmap ->
            val strengthFactor = binding.seekBar.progress.toFloat() / binding.seekBar.max

            val strideX = bitmap.width.toFloat()
            val strideY = bitmap.height.toFloat()

            fun populateVertex(
                xUnpacked: Int,
                yUnpacked: Int,
                vertIdx: Int,
            ) {
                // Each vertex is its even grid position plus a mesh offset scaled by the bitmap
                // size and strength. For example, with mesh width 10 and a 500 px wide crop, x
                // index 3 sits at 150, and an arr value of 0.02 at strength 0.5 moves it to 155.
                val factorY = yUnpacked * strideY / meshData.height
                val factorX = xUnpacked * strideX / meshData.width
                verts[2 * vertIdx] = factorX + meshData.arr[2 * vertIdx] * strideX * strengthFactor
                verts[2 * vertIdx + 1] = factorY + meshData.arr[2 * vertIdx + 1] * strideY * strengthFactor
            }

            // Fills the grid row by row, matching both the layout drawBitmapMesh expects and the
            // indexing of meshData.arr.
            var vertIdx = 0
            for (yUnpacked in 0..meshData.height) {
                for (xUnpacked in 0..meshData.width) {
                    populateVertex(xUnpacked, yUnpacked, vertIdx++)
                }
            }

            // A fresh bitmap is drawn each time, falling back to ARGB_8888 when the source reports
            // no config.
            val newBitmap = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config ?: Bitmap.Config.ARGB_8888)
            val canvas = Canvas(newBitmap)
            // drawBitmapMesh needs at least (width + 1) * (height + 1) * 2 floats in verts, which
            // is how the array was sized; no colors are passed.
            canvas.drawBitmapMesh(
                bitmap,
                meshData.width,
                meshData.height,
                verts,
                0,
                null,
                0,
                null,
            )

            binding.ivResult.setImageBitmap(newBitmap)
        }
    }

    /**
     * Shares the displayed image (with warp applied) if available.
     */
    private fun shareImage() {
        // Shares exactly what is displayed, and returns silently when the view holds no bitmap
        // drawable.
        val bitmap =
            (binding.ivResult.drawable as? BitmapDrawable)?.bitmap ?: return
        context?.let { context ->
            val cacheDir = context.cacheDir
            // A fixed name, so each share overwrites the previous file.
            val file = File(cacheDir, "fat_face_share_tmp.png")

            viewLifecycleOwner.lifecycleScope.launch {
                // PNG is lossless, so the quality value has no effect; the write runs off the main
                // thread.
                withContext(Dispatchers.Default) {
                    FileOutputStream(file).use { out ->
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                    }
                }
                // The view may be gone by the time the write finishes, so the dialog is shown only
                // if the fragment is still active.
                if (!AdUtils.isFragmentGone(this@HomeFragment)) {
                    val dialogFragment = ShareDialogFragment()
                    dialogFragment.arguments = bundleOf("image_path" to file.absolutePath)
                    dialogFragment.show(childFragmentManager, "share_dialog")
                }
            }
        }
    }
}
