/*
 * Shows the home screen with gallery, camera and back actions. A picked image Uri goes to
 * navigateToEditor, which bundles it as "imageUri" and moves from home to the editor through
 * NavigationHelper. The gallery path shows the activity's interstitial first and opens the picker
 * only from its completion callback, while the camera path opens right away. The binding exists
 * only between onCreateView and onDestroyView.
 */
package org.greenrobot.object_remover.ui.home

import ads2.AdUtils
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.databinding3.HomeFragmentBinding
import navigation.NavigationHelper
import galnorio.R
import org.greenrobot.imagepicker.builder.ImagePicker
import org.greenrobot.object_remover.ui.GalnoRioActivity

class HomeFragment : Fragment() {
    
    companion object
    
    private var binding: HomeFragmentBinding? = null
    /**
     * This throws if it is read outside the view lifecycle, when binding is null.
     */
    private val getBinding get() = binding!!
    
    override fun onCreateView(
        inflater: LayoutInflater, 
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) : View? {
        binding = HomeFragmentBinding.inflate(inflater, container, false)
        return getBinding.root
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped so the fragment does not hold the destroyed view.
        binding = null
    }

    private fun navigateToEditor(uri: Uri) {
        // Picker results come back after the click, so navigation is skipped when
        // AdUtils.isFragmentGone reports the fragment gone.
        if (AdUtils.isFragmentGone(this@HomeFragment)) return
        NavigationHelper.navigate(
            findNavController(),
            R.id.ormNavFragmentHome,
            R.id.action_ormNavFragmentHome_to_ormNavFragmentEdit,
            Bundle().apply { putParcelable("imageUri", uri) }
        )
    }
    
    private fun bindClickListeners() {
        getBinding.apply {
            openGalleryButton.setOnClickListener { 
                (activity as GalnoRioActivity).showInterstitial() {
                    ImagePicker.with(requireContext()).galleryOnly().start() { uri ->
                        navigateToEditor(uri)
                    }
                }
            }
            cameraButton.setOnClickListener { 
                ImagePicker.with(requireContext()).startCamera() { uri ->
                    navigateToEditor(uri)
                }
            }
            // This finishes the whole activity instead of popping the back stack.
            backButton.setOnClickListener { activity?.finish() }
        }
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        
        bindClickListeners()
    }
}
