/*
 * A camera preview screen that runs each frame through a MediaPipe graph, lets the user pick a
 * color and switch cameras, and saves what is on screen. Camera frames go from a CameraHelper into
 * a SurfaceTexture made by a TextureConverter. The converter feeds the FrameProcessor, which draws
 * into the SurfaceView's surface. For every frame, GraphInputListener adds the chosen color's red,
 * green and blue values to the graph. onCreateView builds the camera list, preview view, EGL
 * manager and processor; onResume builds the converter and starts the camera; onPause stops the
 * converter; onDestroyView closes the processor and EGL.
 */
package org.greenrobot.haircolorchanger2.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.provider.Settings
import android.util.Size
import android.view.LayoutInflater
import android.view.PixelCopy
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.camera.core.ImageCapture
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.haircolor.FragmentHomeBinding
import app.ui.adapter.HairColorAdapter
import components.BaseCameraHelper
import components.CameraHelper
import components.FrameProcessor
import components.PermissionUtils
import components.TextureConverter
import glutil.EglManager
import com.google.mediapipe.framework.AndroidAssetUtil
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import res.R
import state.CounterViewModel

class HomeFragment : Fragment() {

    /**
     * firstValue is the index into cameraFacings and secondValue is the selected color position;
     * both are kept here so they outlive the view.
     */
    private val viewModel: CounterViewModel by viewModels()

    private var _binding: FragmentHomeBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    /**
     * Built in setupAdapter, with its starting selection taken from viewModel.secondValue.
     */
    private lateinit var adapter: HairColorAdapter

    /**
     * Set by startCamera to a texture from the converter, then replaced by the texture the camera
     * helper reports as ready.
     */
    private var previewTexture: SurfaceTexture? = null

    private lateinit var previewDisplayView: SurfaceView
    private lateinit var eglManager: EglManager
    /**
     * Created once per view in onCreateView, while converter is recreated on every onResume, so
     * converter can only be used after the first onResume.
     */
    private lateinit var processor: FrameProcessor
    private lateinit var converter: TextureConverter
    /**
     * Replaced by a new instance on each startCamera call; updateConverterSize dereferences it
     * with !!, so the surface must not report a size before startCamera has run.
     */
    private var cameraHelper: CameraHelper? = null

    private var frameCount = 0

    /** List of the facing of the available cameras. */
    private val cameraFacings = ArrayList<BaseCameraHelper.CameraFacing>()

    /**
     * Starts as the first list color until the user picks one; onFrame reads it for every frame.
     */
    private var selectedColor: Int = HairColorAdapter.HairColorList.colors[0].color

    private val captureCallback = View.OnClickListener { capturePhoto() }

    /**
     * Moves to the next camera index, then restarts the camera with a new helper.
     */
    private val switchCameraCallback = View.OnClickListener {
        // Switch only when the camera permission is granted.
        if (PermissionUtils.hasCameraPermission(requireActivity())) {
            switchCamera()
            startCamera()
        }
    }

    private val settingsCallback = View.OnClickListener {
        // Open the app info page to grant permissions.
        val intent =
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.parse("package:${requireContext().packageName}"))
        startActivity(intent)
    }

    /**
     * Asks the helper for the display size that fits the view and swaps the sides when the camera
     * is rotated; for example, if the helper returns 1280x720 and isRotated is true, the converter
     * is sized 720x1280.
     */
    private fun updateConverterSize(
        holder: SurfaceHolder,
        format: Int,
        width: Int,
        height: Int
    ) {
        val viewSize = createSize(width, height)
        val optimalSize: Size = cameraHelper!!.computeDisplaySizeFromViewSize(viewSize)
        val rotated: Boolean = cameraHelper!!.isRotated
        converter.setSize(
            if (rotated) optimalSize.height else optimalSize.width,
            if (rotated) optimalSize.width else optimalSize.height
        )
    }

    /**
     * The SurfaceView stays hidden until the first camera texture arrives, and its surface
     * lifecycle attaches and detaches the processor's video output.
     */
    private fun setupPreviewDisplay() {
        previewDisplayView = SurfaceView(requireContext())
        previewDisplayView.visibility = View.GONE
        binding.previewDisplayLayout.addView(previewDisplayView)
        previewDisplayView
            .holder
            .addCallback(
                object : SurfaceHolder.Callback {
                    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                        updateConverterSize(holder, format, width, height)
                    }

                    override fun surfaceCreated(holder: SurfaceHolder) {
                        // From now on the processor renders its output frames into this surface.
                        processor.videoOutput.setSurface(holder.surface)
                    }

                    override fun surfaceDestroyed(holder: SurfaceHolder) {
                        // Detaches the output so the processor stops drawing into a surface that
                        // no longer exists.
                        processor.videoOutput.setSurface(null)
                    }
                })
    }

    /**
     * A new helper and a new converter texture are created on each call; viewModel.firstValue must
     * be a valid index into cameraFacings.
     */
    private fun startCamera() {
        cameraHelper = CameraHelper()
        previewTexture = converter.createTexture()
        cameraHelper!!.setTextureListener { texture ->
            this.onTextureAvailable(texture)
        }
        val config = ImageCapture.Builder()
        cameraHelper!!.startCamera(
            requireActivity(),
            config,
            cameraFacings[viewModel.firstValue],
            previewTexture,
            null
        )
    }

    /**
     * Called through the helper's texture listener, which may fire after onDestroyView, so the
     * binding is checked before the placeholder background is hidden.
     */
    private fun onPreviewTextureReady(texture: SurfaceTexture) {
        this.previewTexture = texture
        previewDisplayView.visibility = View.VISIBLE
        if (_binding != null) {
            binding.previewBackgroundLayout.visibility = View.GONE
        }
    }

    /**
     * Null textures are ignored, so the preview stays hidden.
     */
    private fun onTextureAvailable(texture: SurfaceTexture?) {
        if (texture != null) {
            onPreviewTextureReady(texture)
        }
    }

    /**
     * Captures the current screen.
     */
    private fun capturePhoto() {
        // Copies the processed SurfaceView pixels rather than a raw camera frame, and writes them
        // as JPEG at quality 90 to one fixed cache file, overwriting any earlier capture.
        copySurface(previewDisplayView) { bitmap ->
            if (bitmap == null) return@copySurface
            // The fragment may be detached by the time the copy finishes, and then nothing is
            // saved.
            val ctx = context ?: return@copySurface
            // Save current screenshot to temporary file.
            val filePath = File(ctx.cacheDir, "hair_color_photo_tmp.jpg")

            // Tied to the view lifecycle, so the save and navigation are cancelled if the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                val mediaPlayer = MediaPlayer.create(context, R.raw.mn_hcc_shutter)
                mediaPlayer?.start()
                try {
                    // Compression and file writing run on the IO dispatcher; navigation resumes
                    // afterwards on the launching context.
                    withContext(Dispatchers.IO) {
                        val fos = FileOutputStream(filePath)
                        fos.use { stream ->
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream)
                        }
                    }
                    findNavController().navigate(
                        R.id.action_nav_home_to_saveAndShareFragment,
                        bundleOf("image_path" to filePath.absolutePath)
                    )
                } catch (e: Exception) {
                    // Any failure while saving or navigating shows a toast, and nothing at all
                    // happens if the context is already gone.
                    Toast.makeText(
                        context ?: return@launch,
                        R.string.mn_hcc_take_picture_error,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Stores both the color value used by onFrame and the position kept in the view model.
     */
    private fun applyHairColor(position: Int) {
        selectedColor = adapter.getColorAt(position)
        viewModel.secondValue = position
    }

    /**
     * Passed to the adapter as its selection callback.
     */
    private fun changeHairColor(position: Int) {
        frameCount++
        applyHairColor(position)
    }

    private fun createSize(width: Int, height: Int): Size {
        return Size(width, height)
    }

    /**
     * Switches to the next available camera
     */
    private fun switchCamera() {
        // Wraps around the list; with two cameras, index 1 becomes (1 + 1) % 2 = 0.
        viewModel.firstValue =
            (viewModel.firstValue + 1) % cameraFacings.size
    }

    companion object {
        /**
         * Runs once, when the class is first initialized, so the native libraries are loaded
         * before any FrameProcessor is built.
         */
        init {
            // Load all native libraries needed by the app.
            System.loadLibrary("mediapipe_jni")
            System.loadLibrary("opencv_java3")
        }
    }

    /**
     * Copies the content of a [SurfaceView] into a [Bitmap].
     *
     * @param view     The view from where to copy the surface.
     * @param callback The callback to be called when copy has finished.
     */
    private fun copySurface(view: SurfaceView, callback: (Bitmap?) -> Unit) {
        // A view with zero size returns without calling the callback at all, so the capture
        // silently does nothing.
        if (view.width <= 0 || view.height <= 0) return

        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)

        try {
            // A dedicated thread receives each copy result and is shut down once the result
            // arrives.
            val handlerThread = HandlerThread("PixelCopier")
            handlerThread.start()
            PixelCopy.request(
                view,
                bitmap,
                PixelCopy.OnPixelCopyFinishedListener { result: Int ->
                    if (result == PixelCopy.SUCCESS) {
                        // A failed copy never calls the callback, but the thread is still stopped.
                        callback(bitmap)
                    }
                    handlerThread.quitSafely()
                },
                Handler(handlerThread.looper)
            )
        } catch (e: IllegalArgumentException) {
            // Passing null makes capturePhoto return without saving.
            callback.invoke(null)
            // PixelCopy may throw IllegalArgumentException, make sure to handle it
            e.printStackTrace()
        }
    }

    /**
     * Returns true if the device has a back camera. False otherwise.
     */
    private fun hasBackCamera(): Boolean {
        return hasCamera(CameraCharacteristics.LENS_FACING_BACK)
    }

    /**
     * Checks the LENS_FACING value of each camera id and returns true on the first match; a
     * missing CameraManager yields false.
     */
    private fun hasCamera(facing: Int): Boolean {
        val context = requireContext()
        val manager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager?
        manager?.cameraIdList?.forEach { id ->
            val characteristics = manager.getCameraCharacteristics(id)
            val lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING)
            if (lensFacing == facing) return true
        }
        return false
    }


    /**
     * Returns true if the device has a front camera. False otherwise.
     */
    private fun hasFrontCamera(): Boolean {
        return hasCamera(CameraCharacteristics.LENS_FACING_FRONT)
    }

    private fun setupAdapter() {
        // changeHairColor receives positions chosen in the list.
        adapter = HairColorAdapter(viewModel.secondValue, ::changeHairColor)
        binding.hairColorsRecycler.setHasFixedSize(true)
        binding.hairColorsRecycler.adapter = adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)

        setupAdapter()

        // init the take photo button
        binding.takePhotoButton.setOnClickListener(captureCallback)
        // init the available cameras
        cameraFacings.clear()
        // Front is added before back, so when both exist index 0 is the front camera and
        // firstValue follows this order.
        if (hasFrontCamera()) {
            cameraFacings.add(BaseCameraHelper.CameraFacing.FRONT)
        }
        if (hasBackCamera()) {
            cameraFacings.add(BaseCameraHelper.CameraFacing.BACK)
        }

        // the switcher button only works with more than one camera
        binding.switchCameraButton.takeIf {
            // With fewer than two cameras no listener is set, so the button does nothing.
            cameraFacings.size > 1
        }?.setOnClickListener(
            switchCameraCallback
        )
        // open the app info page to grant the permissions.
        binding.permissionSettingsText.setOnClickListener(settingsCallback)

        setupPreviewDisplay()

        // Needs to be called before the processor is built so the graph file can be read from the
        // app assets.
        AndroidAssetUtil.initializeNativeAssetManager(requireContext())

        eglManager = EglManager(null)
        // Loads the graph from mobile_gpu.binarypb, with input_video as its input stream and
        // output_video as its output stream.
        processor = FrameProcessor(
            requireContext(),
            eglManager.nativeContext,
            "mobile_gpu.binarypb",
            "input_video",
            "output_video"
        )

        // Registers the listener that adds the color packets for each frame.
        processor.setOnFrameListener(GraphInputListener())

        // The converter built in onResume is flipped as well.
        processor.videoOutput.setFlipped(true)

        // Request camera permissions
        PermissionUtils.requestCameraPermission(requireActivity())
        // The permission result is not handled here; the camera only starts in onResume once
        // permission is granted.
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The processor is closed before the EGL manager that supplied its context is released.
        processor.close()
        eglManager.release()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // The converter is stopped here and a new one is built on resume; the preview stays hidden
        // until a new texture arrives.
        converter.stop()
        previewDisplayView.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        // Rebuilt on each resume on the shared EGL context and connected to the processor, so
        // camera textures flow into the graph.
        converter = TextureConverter(eglManager.eglContext, 2)
        converter.setFlipped(true)
        converter.connectTo(processor)
        if (PermissionUtils.hasCameraPermission(requireActivity())) {
            startCamera()
        }
    }

    private inner class GraphInputListener : FrameProcessor.OnFrameListener {
        /**
         * The color packets use the frame's timestamp so the graph can match them to that frame;
         * they are created here and released once added.
         */
        override fun onFrame(timeStamp: Long) {
            val r: Int = Color.red(selectedColor)
            val g: Int = Color.green(selectedColor)
            val b: Int = Color.blue(selectedColor)

            val redPacket = processor.packetCreator.createInt32(r)
            val greenPacket = processor.packetCreator.createInt32(g)
            val bluePacket = processor.packetCreator.createInt32(b)

            val graph = processor.graph
            graph.addPacketToInputStream("red", redPacket, timeStamp)
            graph.addPacketToInputStream("green", greenPacket, timeStamp)
            graph.addPacketToInputStream("blue", bluePacket, timeStamp)

            redPacket.release()
            greenPacket.release()
            bluePacket.release()
        }
    }
}
