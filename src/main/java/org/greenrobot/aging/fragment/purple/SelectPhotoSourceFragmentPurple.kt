/*
 * Gets one photo and moves on. The camera button, the gallery button and the shared
 * openCameraEvent all open the image picker, and its callback stores the uri in the
 * activity-scoped view model before navigating. onResume and onPause switch the shared toolbar
 * flags, so the camera icon is visible only while this screen is resumed.
 */
package org.greenrobot.aging.fragment.purple

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import ads2.AdUtils
import analytics.AnalyticsLogger
import app.extensions.AppContextHolder
import app.viewbinding.SelectPhotoSourceBinding
import navigation.NavigationHelper
import org.greenrobot.aging.R
import org.greenrobot.imagepicker.builder.ImagePicker
import ui.ClickBinder
import viewmodel.OnboardingViewModel

/**
 * Purple step after the model: the photo to age comes from the camera (this screen's button or the
 * toolbar's camera icon) or from the gallery, through the image picker, and goes to processing.
 */
class SelectPhotoSourceFragmentPurple : Fragment() {
    /**
     * activityViewModels gives the same instance as the activity and its other fragments, which is
     * how the picked uri and the toolbar flags reach them.
     */
    private val dataViewModel: OnboardingViewModel by activityViewModels()

    private var _binding: SelectPhotoSourceBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = SelectPhotoSourceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ClickBinder.bind(binding.llBtnCamera) { openCamera() }
        ClickBinder.bind(binding.llBtnGallery) { openGallery() }
        // Tied to viewLifecycleOwner, so the observer is removed with the view and added again
        // when the view is recreated.
        dataViewModel.openCameraEvent.observe(viewLifecycleOwner) { openCamera() }
    }

    override fun onResume() {
        super.onResume()
        // Share icon hidden, header and footer shown, and the toolbar's camera icon shown here only.
        dataViewModel.setShareVisible(false)
        dataViewModel.setHeaderVisible(true)
        dataViewModel.setFooterVisible(true)
        dataViewModel.setCameraVisible(true)
    }

    override fun onPause() {
        super.onPause()
        // Clearing the flag on pause stops the camera icon from staying visible after another
        // destination takes over.
        dataViewModel.setCameraVisible(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the destroyed view be collected while the fragment itself
        // stays on the back stack.
        _binding = null
    }

    private fun openCamera() {
        ImagePicker.create(requireContext()).startCamera { onPhotoPicked(it) }
    }

    private fun openGallery() {
        // Only the gallery path logs an analytics event; the camera path logs nothing.
        AnalyticsLogger.get(AppContextHolder).logEvent("aging_select_from_gallery", null)
        // showCamera(false) leaves the camera tile out of the gallery, since the camera has its
        // own button here.
        ImagePicker.create(requireContext()).gallery().showCamera(false).start { onPhotoPicked(it) }
    }

    private fun onPhotoPicked(uri: Uri) {
        // The uri is stored before the checks below, so the view model holds the latest pick even
        // when navigation is skipped.
        dataViewModel.setPhotoUri(uri)
        // The result can arrive after the screen is gone. Leaving early keeps findNavController,
        // which needs an attached fragment, from being called.
        if (AdUtils.isFragmentGone(this)) return
        // Navigating only from navSelectPhotoSourceFragmentPurple means a second pick that arrives
        // after the first one has navigated is ignored.
        NavigationHelper.navigate(
            findNavController(),
            R.id.navSelectPhotoSourceFragmentPurple,
            R.id.action_navSelectPhotoSourceFragmentPurple_to_navProcessFragmentPurple
        )
    }
}
