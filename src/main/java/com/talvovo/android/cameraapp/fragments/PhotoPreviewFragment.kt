/*
 * Shows the captured photo named by the navigation argument URI and wires a horizontal menu whose
 * buttons log an analytics event and open an editor module with that URI, share it, navigate away,
 * or copy it into the gallery. Most menu entries go through runMenuAction, which logs, starts the
 * action and then asks MainActivity for an interstitial. The hair color entry logs and launches
 * without the interstitial and without the photo. Saving exists only for file-scheme URIs; it hops
 * from a background thread onto the view lifecycle scope and copies on the IO dispatcher.
 */
package com.talvovo.android.cameraapp.fragments

import analytics.AnalyticsLogger
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.databinding2.PhotoPreviewBinding
import app.extensions.AppContextHolder
import app.navigation2.PhotoPreviewFragmentArgs
import app.navigation2.PhotoPreviewFragmentDirections
import ads2.GalleryUtils
import ads2.ThreadUtil
import com.talvovo.android.cameraapp.MainActivity
import com.talvovo.android.cameraapp.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import galnorio.GalnoRioModule
import org.greenrobot.background_remover.BackgroundRemoverModule
import org.greenrobot.backgroundblur.BackgroundBlurModule
import org.greenrobot.fatface.FatFaceModule
import org.greenrobot.haircolorchanger2.HairColorChangerModule
import java.io.File

class PhotoPreviewFragment :
    BaseFragment<PhotoPreviewBinding>(R.layout.fragment_photo_preview) {

    /**
     * Inflated once on first access and also returned from getViewBinding, so the base class and
     * onViewCreated work on the same instance.
     */
    private val binding by lazy { PhotoPreviewBinding.inflate(layoutInflater) }
    private val args: PhotoPreviewFragmentArgs by navArgs()

    /** Logs [event], runs [action], then hands over to [MainActivity.showMainInterstitial]. */
    private fun runMenuAction(event: String, action: () -> Unit) {
        AnalyticsLogger.get(AppContextHolder).logEvent(event, null)
        action()
        (activity as MainActivity).showMainInterstitial { }
    }

    override fun getViewBinding(): PhotoPreviewBinding = binding

    private fun onBgChangerClick() = runMenuAction("preview_menu_bg_changer") {
        BackgroundRemoverModule.startEditor(requireContext(), args.capturePhotoUri, null)
    }

    private fun onHairColorClick() {
        AnalyticsLogger.get(AppContextHolder).logEvent("preview_menu_hair_color_changer", null)
        HairColorChangerModule.startActivity(requireContext(), null)
    }

    private fun onGalnoRioClick() = runMenuAction("preview_menu_object_remover") {
        GalnoRioModule.companion.launchWithImage(requireContext(), args.capturePhotoUri)
    }

    private fun onFatFaceClick() = runMenuAction("preview_menu_fat_face") {
        FatFaceModule.companion.startActivityWithImage(requireContext(), args.capturePhotoUri)
    }

    private fun onBgBlurClick() = runMenuAction("preview_menu_bg_blur") {
        BackgroundBlurModule.companion.startBlurWithImage(requireContext(), args.capturePhotoUri)
    }

    private fun onHomeClick() = runMenuAction("preview_menu_home") {
        findNavController().navigate(R.id.action_photoPreviewFragment_to_homeFragment)
    }

    private fun onSaveClick() {
        // Only a file URI has a path that can be wrapped in a File; content URIs return here,
        // matching the Save button being hidden for them.
        if (args.capturePhotoUri.scheme != "file") return
        // Taken before the background hop so the task keeps a context even if the fragment
        // detaches meanwhile.
        val context = context ?: return
        args.capturePhotoUri.path?.let { path ->
            ThreadUtil.runInBackground {
                launchCoroutine(context, File(path))
            }
        }
    }

    private fun launchCoroutine(context: Context, file: File) {
        // Bound to the view lifecycle, so the toast is dropped if the view is destroyed first, and
        // nothing is saved if it is gone before this runs; it shows only after saveImage returns.
        viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
            withContext(Dispatchers.IO) {
                GalleryUtils.instance.saveImage(context, file)
            }
            Toast.makeText(
                context, R.string.mn_bb_image_saved_to_gallery,
                Toast.LENGTH_LONG,
            ).show()
        }
    }

    override fun onBackPressedAction() {
        // Back always goes to the gallery destination rather than popping to whatever screen came
        // before.
        findNavController().navigate(PhotoPreviewFragmentDirections.actionPhotoPreviewFragmentToGalleryFragment())
    }

    override fun onPause() {
        super.onPause()
        (activity as? MainActivity)?.showSystemBars()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ivPhoto.setImageURI(args.capturePhotoUri)

        binding.ivBack.setOnClickListener { onBackPressedAction() }
        binding.tvBgChanger.setOnClickListener { onBgChangerClick() }
        binding.tvBgBlur.setOnClickListener { onBgBlurClick() }
        binding.tvHairColorChanger.setOnClickListener { onHairColorClick() }
        binding.tvFatFace.setOnClickListener { onFatFaceClick() }
        binding.tvHome.setOnClickListener { onHomeClick() }
        binding.tvShare.setOnClickListener {
            ads2.ShareUtils.shareUri(requireContext(), args.capturePhotoUri)
        }
        binding.tvGalnoRio.setOnClickListener { onGalnoRioClick() }

        binding.tvSave.visibility = if (args.capturePhotoUri.scheme == "file") View.VISIBLE else View.GONE
        binding.tvSave.setOnClickListener { onSaveClick() }

        binding.bottomScrollView.scrollListener = Runnable { updateScrollArrow() }
        // Posting defers the first check until after layout, when the measured widths are no
        // longer zero.
        binding.bottomScrollView.post { updateScrollArrow() }
    }

    private fun updateScrollArrow() {
        val sv = binding.bottomScrollView
        // With a 1200 px child in a 400 px view, maxScroll is 800, so the arrow disappears once
        // scrollX reaches 800. If the menu fits, maxScroll is zero or negative and the arrow is
        // hidden from the start.
        val maxScroll = sv.getChildAt(0).measuredWidth - sv.measuredWidth
        binding.ivScrollSlide.visibility =
            if (sv.scrollX >= maxScroll) View.INVISIBLE else View.VISIBLE
    }
}
