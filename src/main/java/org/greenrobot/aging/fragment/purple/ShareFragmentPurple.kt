/*
 * Shows an aging result as either a still photo or a GIF and lets the user share it to other apps
 * or save it to the gallery. When the view is created, it picks the result files from the cache
 * and binds two toggle buttons to a fragment-scoped ShareViewModel. It also observes the
 * activity-scoped OnboardingViewModel. Choosing an action sets currentFile and reloads the
 * preview. The activity's share signal opens a bottom sheet whose callbacks all act on whatever
 * currentFile holds at click time. Saving runs handleShare through ThreadUtil, may offer a
 * rewarded ad, and ends in a coroutine tied to the view lifecycle.
 */
package org.greenrobot.aging.fragment.purple

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import analytics.AnalyticsLogger
import app.extensions.AppContextHolder
import ads2.GalleryUtils
import ads2.ShareUtils
import ads2.ThreadUtil
import ui.ClickBinder
import app.gif.CacheFiles
import app.viewbinding.SharePurpleBinding
import viewmodel.OnboardingViewModel
import viewmodel.ShareViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.aging.AgingModule
import org.greenrobot.aging.R
import org.greenrobot.aging.fragment.RewardedAdDialogFragment
import org.greenrobot.aging.fragment.purple.dialog.ShareBottomSheetDialogFragment
import java.io.File

class ShareFragmentPurple : Fragment() {

    /**
     * Holds the GIF or PHOTO selection for this fragment only; its observer is the only place
     * currentFile is assigned.
     */
    private val imageTypeViewModel: ShareViewModel by viewModels()

    /**
     * Stays null until an action is selected; until then every share and save callback does
     * nothing.
     */
    private var currentFile: File? = null
    /**
     * Both files stay null when listResultFiles returns null or an empty list, so selecting either
     * action then previews nothing.
     */
    private var photoFile: File? = null
    private var gifFile: File? = null

    /**
     * Shared with the hosting activity, which emits showShareDialog and receives the visibility
     * flags set in onResume.
     */
    private val adStateViewModel: OnboardingViewModel by activityViewModels()

    private var _binding: SharePurpleBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    // Saves directly for premium users or when no rewarded ad is available; otherwise offers the ad first
    private fun handleShare(file: File) {
        context?.let { ctx ->
            if (!file.exists()) {
                return
            }
            if (adStateViewModel.isPremium()) {
                saveToGallery(ctx, file)
            } else {
                // A preload is only requested here, so if no ad is loaded yet the file is saved at
                // once instead of waiting. Both dialog callbacks end in the same saveToGallery
                // call.
                AgingModule.requireModule().preloadRewardedAd()
                val rewardedAd = AgingModule.requireModule().rewardedAd
                if (rewardedAd != null) {
                    RewardedAdDialogFragment.newInstance(
                        { saveImageAfterReward(file) },
                        { saveImageAfterDecline(file) }
                    ).show(childFragmentManager, "show_reward_ad_info")
                } else {
                    saveToGallery(ctx, file)
                }
            }
        }
    }

    private fun observeViewModels() {
        // Every emission opens a new bottom sheet under the same tag; the callbacks read
        // currentFile when tapped, not when the sheet is built.
        adStateViewModel.showShareDialog.observe(viewLifecycleOwner, Observer {
            ShareBottomSheetDialogFragment.newInstance(
                onInstagramClick = {
                    currentFile?.let { file ->
                        ShareUtils.shareFileTo(requireContext(), file, "com.instagram.android")
                    }
                },
                onFacebookClick = {
                    currentFile?.let { file ->
                        ShareUtils.shareFileTo(requireContext(), file, "com.facebook.katana")
                    }
                },
                onMoreClick = {
                    currentFile?.let { file ->
                        ShareUtils.shareFile(requireContext(), file)
                    }
                },
                onSaveClick = {
                    // Handle Save click
                    AnalyticsLogger.get(AppContextHolder).logEvent("finish_edit_aging", null)
                    runInBackground(currentFile)
                }
            ).show(childFragmentManager, "share_dialog")
        })

        imageTypeViewModel.selectedAction.observe(viewLifecycleOwner, Observer { type ->
            when (type) {
                ShareViewModel.Action.GIF -> {
                    currentFile = gifFile
                    binding.llBtnSaveGif.isSelected = true
                    binding.llBtnSavePhoto.isSelected = false
                    loadPreview()
                }
                ShareViewModel.Action.PHOTO -> {
                    currentFile = photoFile
                    binding.llBtnSaveGif.isSelected = false
                    binding.llBtnSavePhoto.isSelected = true
                    loadPreview()
                }
                // A null selection keeps the previous preview and currentFile unchanged.
                null -> {}
            }
        })
    }

    private fun saveImageAfterDecline(file: File) {
        context?.let { ctx ->
            saveToGallery(ctx, file)
        }
    }

    private fun saveImageAfterReward(file: File) {
        context?.let { ctx ->
            saveToGallery(ctx, file)
        }
    }

    private fun runInBackground(file: File?) {
        ThreadUtil.runInBackground {
            // A null file makes the background task a no-op.
            file?.let { handleShare(it) }
        }
    }

    private fun saveToGallery(context: Context, file: File) {
        // Launch a coroutine to perform the image saving, while the view is there
        viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
            try {
                // Use Dispatchers.IO for the blocking I/O operation
                withContext(Dispatchers.IO) {
                    // Any exception from the copy is rethrown out of withContext and reaches the
                    // catch below. The toasts run back on the scope's main dispatcher.
                    GalleryUtils.instance.saveImage(context, file)
                }
                Toast.makeText(
                    context,
                    R.string.ag_image_saved_gallery,
                    Toast.LENGTH_LONG
                ).show()
            } catch (e: Exception) {
                // Handle potential errors during file copying
                Log.e("ShareFragmentPurple", "Error saving image file", e)
                Toast.makeText(
                    context,
                    R.string.ag_error_saving_image,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    private fun loadPreview() {
        // Both caches are off, so a file rewritten at the same path always shows its current
        // content.
        Glide.with(this)
            .load(currentFile)
            .diskCacheStrategy(DiskCacheStrategy.NONE) // Disable disk caching
            .skipMemoryCache(true) // Disable memory caching
            .into(binding.ivImageResult)
    }

    private fun setupViews() {
        val images = CacheFiles.listResultFiles(requireContext())
        if (!images.isNullOrEmpty()) {
            // Takes the middle element: 5 files give index 2, 4 files also give index 2, and a
            // single file gives index 0.
            photoFile = images[images.size / 2]
            gifFile = CacheFiles.getResultGifFile(requireContext())
        }

        val btnSaveGif = binding.llBtnSaveGif
        ClickBinder.bind(btnSaveGif) {
            // Handle GIF button click
            imageTypeViewModel.select(ShareViewModel.Action.GIF)
        }

        val btnSavePhoto = binding.llBtnSavePhoto
        ClickBinder.bind(btnSavePhoto) {
            // Handle Photo button click
            imageTypeViewModel.select(ShareViewModel.Action.PHOTO)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = SharePurpleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding here stops the fragment from holding destroyed views while it stays
        // on the back stack.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Tells the activity which shared UI parts to show for this screen each time it becomes
        // visible.
        adStateViewModel.setShareVisible(true)
        adStateViewModel.setHeaderVisible(true)
        adStateViewModel.setFooterVisible(true)
        adStateViewModel.setCameraVisible(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs before observeViewModels so photoFile and gifFile are set before a retained
        // selection is replayed to the observer.
        setupViews()
        observeViewModels()
    }

    companion object
}
