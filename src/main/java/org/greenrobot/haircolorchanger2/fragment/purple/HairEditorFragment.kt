package org.greenrobot.haircolorchanger2.fragment.purple

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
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
import app.haircolor.FragmentHairEditorBinding
import app.ui.adapter.LegacyHairColorAdapter
import com.google.mediapipe.framework.AndroidAssetUtil
import components.BaseCameraHelper
import components.CameraHelper
import components.FrameProcessor
import components.PermissionUtils
import components.TextureConverter
import glutil.EglManager
import haircolor.R
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import state.CounterViewModel

/**
 * The purple live editor: the camera preview recoloured by the MediaPipe graph with the colour
 * picked from the palette; the shutter copies the preview and opens the save screen with it.
 * viewModel.firstValue is the camera index, secondValue the palette position.
 */
class HairEditorFragment : Fragment() {

    private val viewModel: CounterViewModel by viewModels()

    private var _binding: FragmentHairEditorBinding? = null
    private val binding get() = _binding!!

    private lateinit var adapter: LegacyHairColorAdapter
    private lateinit var previewDisplayView: SurfaceView
    private lateinit var eglManager: EglManager
    private lateinit var processor: FrameProcessor
    private lateinit var converter: TextureConverter
    private var cameraHelper: CameraHelper? = null

    private val cameraFacings = ArrayList<BaseCameraHelper.CameraFacing>()

    private var selectedColor: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentHairEditorBinding.inflate(inflater, container, false)

        adapter = LegacyHairColorAdapter(viewModel.secondValue) { position ->
            selectedColor = adapter.getColorAt(position)
            viewModel.secondValue = position
        }
        selectedColor = adapter.getColorAt(viewModel.secondValue)
        binding.hairColorsRecycler.setHasFixedSize(true)
        binding.hairColorsRecycler.adapter = adapter

        binding.takePhotoButton.setOnClickListener { capturePhoto() }

        cameraFacings.clear()
        if (hasCamera(CameraCharacteristics.LENS_FACING_FRONT)) {
            cameraFacings.add(BaseCameraHelper.CameraFacing.FRONT)
        }
        if (hasCamera(CameraCharacteristics.LENS_FACING_BACK)) {
            cameraFacings.add(BaseCameraHelper.CameraFacing.BACK)
        }
        if (cameraFacings.size > 1) {
            binding.switchCameraButton.setOnClickListener {
                if (PermissionUtils.hasCameraPermission(requireActivity())) {
                    viewModel.firstValue = (viewModel.firstValue + 1) % cameraFacings.size
                    startCamera()
                }
            }
        }

        previewDisplayView = SurfaceView(requireContext())
        previewDisplayView.visibility = View.GONE
        binding.previewDisplayLayout.addView(previewDisplayView)
        previewDisplayView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                processor.videoOutput.setSurface(holder.surface)
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                val size = cameraHelper!!.computeDisplaySizeFromViewSize(Size(width, height))
                val rotated = cameraHelper!!.isRotated
                converter.setSize(
                    if (rotated) size.height else size.width,
                    if (rotated) size.width else size.height
                )
            }

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                processor.videoOutput.setSurface(null)
            }
        })

        AndroidAssetUtil.initializeNativeAssetManager(requireContext())
        eglManager = EglManager(null)
        processor = FrameProcessor(
            requireContext(),
            eglManager.nativeContext,
            "mobile_gpu.binarypb",
            "input_video",
            "output_video"
        )
        // Each frame gets the chosen colour as three int32 packets at the frame's timestamp.
        processor.setOnFrameListener { timeStamp ->
            val red = processor.packetCreator.createInt32(Color.red(selectedColor))
            val green = processor.packetCreator.createInt32(Color.green(selectedColor))
            val blue = processor.packetCreator.createInt32(Color.blue(selectedColor))
            processor.graph.addPacketToInputStream("red", red, timeStamp)
            processor.graph.addPacketToInputStream("green", green, timeStamp)
            processor.graph.addPacketToInputStream("blue", blue, timeStamp)
            red.release()
            green.release()
            blue.release()
        }
        processor.videoOutput.setFlipped(true)

        PermissionUtils.requestCameraPermission(requireActivity())
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        converter = TextureConverter(eglManager.eglContext, 2)
        converter.setFlipped(true)
        converter.connectTo(processor)
        if (PermissionUtils.hasCameraPermission(requireActivity())) {
            startCamera()
        }
    }

    override fun onPause() {
        super.onPause()
        converter.stop()
        previewDisplayView.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun startCamera() {
        if (cameraFacings.isEmpty()) return
        cameraHelper = CameraHelper()
        val texture = converter.createTexture()
        cameraHelper!!.setTextureListener { previewDisplayView.visibility = View.VISIBLE }
        cameraHelper!!.startCamera(
            requireActivity(),
            ImageCapture.Builder(),
            cameraFacings[viewModel.firstValue],
            texture,
            null
        )
    }

    private fun hasCamera(facing: Int): Boolean {
        val manager = requireContext().getSystemService(Context.CAMERA_SERVICE) as CameraManager?
        return manager?.cameraIdList?.any {
            manager.getCameraCharacteristics(it).get(CameraCharacteristics.LENS_FACING) == facing
        } ?: false
    }

    /** Copies the preview, plays the shutter and opens the save screen with the picture. */
    private fun capturePhoto() {
        val view = previewDisplayView
        if (view.width <= 0 || view.height <= 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val thread = HandlerThread("PixelCopier")
        thread.start()
        try {
            PixelCopy.request(view, bitmap, { result ->
                thread.quitSafely()
                if (result == PixelCopy.SUCCESS) onCaptured(bitmap)
            }, Handler(thread.looper))
        } catch (e: IllegalArgumentException) {
            thread.quitSafely()
            e.printStackTrace()
        }
    }

    private fun onCaptured(bitmap: Bitmap) {
        val ctx = context ?: return
        val file = File(ctx.cacheDir, "hair_color_photo_tmp.png")
        viewLifecycleOwner.lifecycleScope.launch {
            MediaPlayer.create(ctx, R.raw.mn_hcc_shutter)?.start()
            try {
                withContext(Dispatchers.IO) {
                    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                }
                findNavController().navigate(
                    R.id.action_navHairEditorFragment_to_navSaveAndShareFragmentPurple,
                    bundleOf("image_path" to file.absolutePath)
                )
            } catch (e: Exception) {
                Toast.makeText(ctx, R.string.mn_hcc_take_picture_error, Toast.LENGTH_SHORT).show()
            }
        }
    }

    companion object {
        init {
            System.loadLibrary("mediapipe_jni")
            System.loadLibrary("opencv_java3")
        }
    }
}
