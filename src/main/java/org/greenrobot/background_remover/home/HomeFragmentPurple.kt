/*
 * Shows the home screen, where the user picks a photo from the gallery or the camera and chooses a
 * background before moving on to the editor. Backgrounds arrive from a view model scoped to this
 * fragment and are copied into one shared with the activity. The shared model also receives the
 * chosen image URI and the selected background, so the editor screen can read them. A loading flag
 * is set when the click listeners are bound and cleared when a background list or a fetch failure
 * is observed. An interstitial is shown before the gallery picker opens and again before
 * navigating to the editor.
 */
package org.greenrobot.background_remover.home

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import backgrounds.BackgroundAdapter
import backgrounds.HomeViewModel
import com.bumptech.glide.Glide
import app.databinding.BrFragmentHomePurpleBinding
import navigation.NavigationHelper
import ui.ClickBinder
import ads2.AdUtils
import ads2.ThreadUtil
import org.greenrobot.background_remover.BackgroundRemoverBaseActivity
import org.greenrobot.background_remover.addtext.BgModel
import org.greenrobot.imagepicker.builder.ImagePicker
import resources.R
import unnamed.BackgroundViewModel
import ads2.ErrorDialogHelper

class HomeFragmentPurple : Fragment() {

    private var _binding: BrFragmentHomePurpleBinding? = null
    /**
     * This is only usable between onCreateView and onDestroyView, because checkNotNull throws
     * while _binding is null.
     */
    private val binding get() = checkNotNull(_binding)

    private val homeViewModel: HomeViewModel by viewModels()
    /**
     * This model is scoped to the activity, so the URI and selection set here are still there
     * after navigating to the editor.
     */
    private val editorViewModel: BackgroundViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BrFragmentHomePurpleBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding keeps the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        editorViewModel.setPaused(false)
        editorViewModel.setResumed(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        observeBackgrounds()
    }

    private fun setupClickListeners() {
        // The loading flag is cleared in observeBackgrounds once the backgrounds result arrives.
        editorViewModel.setLoading(true)

        ClickBinder.bind(binding.galleryButton) {
            ThreadUtil.requestPermissions(ThreadUtil.getMediaPermissions()) {
                // Permission and ad callbacks can run after the fragment has left the screen, so
                // this checks before using the context or the activity.
                if (AdUtils.isFragmentGone(this)) return@requestPermissions
                activity?.let {
                    (it as BackgroundRemoverBaseActivity).showInterstitialThen {
                        if (AdUtils.isFragmentGone(this)) return@showInterstitialThen
                        ImagePicker.with(requireContext())
                            .gallery()
                            .multiSelect(false)
                            .pickImage { uri -> openEditor(uri) }
                    }
                }
            }
        }

        ClickBinder.bind(binding.cameraButton) {
            ThreadUtil.requestPermissions(listOf(Manifest.permission.CAMERA)) {
                // A camera capture goes straight to openEditor, where the interstitial is shown
                // before navigating.
                ImagePicker.with(requireContext())
                    .captureImage { openEditor(it) }
            }
        }
    }

    private fun observeBackgrounds() {
        homeViewModel.backgrounds.observe(viewLifecycleOwner) {
            // A null or empty list is treated as a fetch error, and loading is cleared in both
            // cases.
            if (!it.isNullOrEmpty()) {
                showBackgrounds(it)
            } else {
                ErrorDialogHelper.INSTANCE.showFetchError(context)
            }
            editorViewModel.setLoading(false)
        }
    }

    private fun openEditor(uri: Uri) {
        // The URI is stored before the ad shows, so it is already set when the editor opens.
        editorViewModel.setImageUri(uri)
        (activity as BackgroundRemoverBaseActivity).showInterstitialThen {
            if (AdUtils.isFragmentGone(this)) return@showInterstitialThen
            NavigationHelper.navigate(
                findNavController(),
                R.id.navHomeFragmentPurple,
                R.id.action_navHomeFragmentPurple_to_navEditorFragmentPurple
            )
        }
    }

    private fun showBackgrounds(bgList: List<BgModel>) {
        editorViewModel.backgrounds.clear()
        editorViewModel.backgrounds.addAll(bgList)
        // The first entry becomes the default selection, which relies on the non-empty check in
        // observeBackgrounds.
        editorViewModel.setSelectedBackground(bgList.first())

        Glide.with(this).load(bgList.first().url).into(binding.selectedImage)

        val adapter = BackgroundAdapter(bgList) {
            Glide.with(this).load(it.url).into(binding.selectedImage)
            editorViewModel.setSelectedBackground(it)
        }

        binding.backgroundList.adapter = adapter

        // The "none" card sets the selection to null and shows a placeholder drawable in the
        // preview.
        binding.cardNonModelWrapper.setOnClickListener {
            Glide.with(this).load(R.drawable.mn_br_image_bg_nonephoto).into(binding.selectedImage)
            editorViewModel.setSelectedBackground(null)
        }
    }
}
