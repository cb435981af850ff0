/*
 * Shows a home screen that waits for a list of backgrounds from a view model, then fills a picker
 * and hands the chosen background to the hosting activity. Each non-empty list observed in
 * onViewCreated drives setupImages, which copies the list into the activity's items, preselects
 * the first entry and wires the buttons. The current choice lives in the activity's model field,
 * which the adapter callback and the clear button overwrite. The next button shows an
 * interstitial, then opens the editor with the activity's image URI or one picked from a source
 * dialog.
 */
package org.greenrobot.background_remover.home

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.databinding.BrFragmentHomeBinding
import com.bumptech.glide.Glide
import resources.ViewIds
import backgrounds.HomeViewModel
import backgrounds.BackgroundAdapter
import org.greenrobot.background_remover.BackgroundRemoverActivity
import org.greenrobot.background_remover.addtext.BgModel
import ads2.AdUtils
import ads2.ErrorDialogHelper

class HomeFragment : Fragment() {

    private lateinit var binding: BrFragmentHomeBinding
    private val viewModel: HomeViewModel by viewModels()

    private fun openEditor(uri: Uri) {
        // Returns without navigating when AdUtils reports this fragment as gone.
        if (AdUtils.isFragmentGone(this)) return
        findNavController().navigate(
            ViewIds.editor,
            bundleOf("image_uri" to uri)
        )
    }

    private fun setupImages(images: List<BgModel>) {
        // The cast throws if the host is not a BackgroundRemoverActivity.
        val activity = activity as BackgroundRemoverActivity

        activity.items.run {
            clear()
            addAll(images)
        }

        // first() throws on an empty list; onViewCreated only calls this with a non-empty one.
        activity.model = images.first()

        Glide.with(binding.selectedBgButton).load(images.first().url).into(binding.selectedBgButton)
        binding.run {
            selectedBgButton.visibility = View.VISIBLE
            bottomLayout.visibility = View.VISIBLE
            bgOptionsLayout.visibility = View.VISIBLE
            loadingCard.visibility = View.GONE

            val adapter = BackgroundAdapter(images) {
                Glide.with(binding.selectedBgButton).load(it.url).into(binding.selectedBgButton)
                (this@HomeFragment.activity as BackgroundRemoverActivity).model = it
            }
            noBgButton.setOnClickListener(::clearImage)
            bgList.adapter = adapter
            nextButton.setOnClickListener(::pickImage)
        }
    }

    private fun clearImage(view: View) {
        with(binding) {
            // A null model means no background is chosen.
            selectedBgButton.setImageDrawable(null)
            val activity = activity as BackgroundRemoverActivity
            activity.model = null
        }
    }

    private fun pickImage(view: View) {
        val activity = activity as BackgroundRemoverActivity
        activity.showInterstitialThen {
            // Use the image already chosen, otherwise let the user pick a source first
            val uri = activity.imageUri
            if (uri != null) {
                openEditor(uri)
            } else {
                activity.showSourceDialog { selectedUri ->
                    openEditor(selectedUri)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = BrFragmentHomeBinding.inflate(layoutInflater, container, false)

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.backgrounds.observe(
            viewLifecycleOwner
        ) {
            // Null or empty results show a fetch error and hide the loading card, leaving the
            // picker hidden.
            if (it.isNullOrEmpty()) {
                ErrorDialogHelper.INSTANCE.showFetchError(context)
                binding.loadingCard.visibility = View.GONE
            } else {
                setupImages(it)
            }
        }
    }
}
