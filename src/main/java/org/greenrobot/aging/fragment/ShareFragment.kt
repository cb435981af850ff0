package org.greenrobot.aging.fragment

import ads2.GalleryUtils
import ads2.RemoteConfigHelper
import ads2.ShareUtils
import ads2.ThreadUtil
import ourapps.PreviewItems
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
import androidx.lifecycle.lifecycleScope
import app.gif.CacheFiles
import app.viewbinding.ShareBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import analytics.AnalyticsLogger
import app.extensions.AppContextHolder
import viewmodel.OnboardingViewModel
import viewmodel.ShareViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.aging.AgingModule
import ui.adapters.OurAppsAdapter
import res.R
import ui.ClickBinder
import java.io.File

class ShareFragment : Fragment() {

    /**
     * Fragment-scoped view model whose selectedAction decides which file is previewed and shared;
     * rewardViewModel is activity-scoped, so its premium state is shared with the activity's other
     * screens.
     */
    private val typeViewModel: ShareViewModel by viewModels()
    private val rewardViewModel: OnboardingViewModel by activityViewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView; requireBinding throws if it is called
     * outside that window.
     */
    private var binding: ShareBinding? = null

    private fun requireBinding() = binding!!

    /**
     * Assigned only by the selectedAction observer, as either the GIF or the middle photo frame;
     * the preview, share and download handlers all read it.
     */
    private lateinit var shareFile: File

    companion object {
    }

    private fun onGifClick(view: View) {
        typeViewModel.select(ShareViewModel.Action.GIF)
    }

    private fun onPhotoClick(view: View) {
        typeViewModel.select(ShareViewModel.Action.PHOTO)
    }

    /**
     * Both reward outcomes end here; if the fragment has no context, the save is silently skipped.
     */
    private fun saveAfterAd(file: File) {
        context?.let { saveImage(it, file) }
    }

    private fun saveAfterRewardCheck(file: File) {
        context?.let { saveImage(it, file) }
    }

    /**
     * Posts the reward check to the main thread because it reads fragment state and may show a
     * dialog.
     */
    private fun runOnMainThread(file: File) {
            ThreadUtil.runOnMainThread { saveWithRewardCheck(file) }
    }

    /**
     * The write runs on the IO dispatcher and the toast runs back on the lifecycleScope
     * dispatcher; the coroutine is tied to the view lifecycle, and any Exception from the save
     * shows the error toast instead.
     */
    private fun saveImage(context: Context, file: File) {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    GalleryUtils.instance.saveImage(context, file)
                }

                Toast.makeText(
                    context,
                    R.string.ag_image_saved_gallery,
                    Toast.LENGTH_LONG
                ).show()

            } catch (e: Exception) {
                Log.e("ShareFragment", "Error saving image file", e)
                Toast.makeText(
                    context,
                    R.string.ag_error_saving_image,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Checks run in order: a missing context or file does nothing, premium users save at once, no
     * module intent saves at once, and otherwise a dialog decides; both dialog callbacks still end
     * in a save.
     */
    private fun saveWithRewardCheck(file: File) {
        val context = context ?: return
        if (!file.exists()) return

        if (rewardViewModel.isPremium()) {
            saveImage(context, file)
            return
        }

        AgingModule.requireModule().config
        // Without a reward ad available the image is saved directly
        if (AgingModule.requireModule().intent == null) {
            saveImage(context, file)
            return
        }

        // Shown on childFragmentManager, so the dialog belongs to this fragment; the lambdas
        // capture the file that was chosen when the click happened.
        RewardedAdDialogFragment.newInstance(
            { onRewardGranted(file) },
            { onRewardDeclined(file) }
        ).show(childFragmentManager, "show_reward_ad_info")
    }

    private fun onRewardGranted(file: File) {
        saveAfterRewardCheck(file)
    }

    private fun onRewardDeclined(file: File) {
        saveAfterAd(file)
    }

    private fun loadPreviewImage() {
        // Disk and memory caching are off, so each load decodes the file as it currently is rather
        // than an earlier cached image of the same path.
        Glide.with(this)
            .load(shareFile)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(requireBinding().imageView)
    }

    private fun onDownloadClick(view: View) {
        // Download goes through onFinishClick, so the finish event is logged before the reward
        // check and save.
        onFinishClick()
    }

    private fun onInstagramClick(view: View) {
        // Shares the current file to a fixed app package through ShareUtils.
        ShareUtils.shareFileTo(requireContext(), shareFile, "com.instagram.android")
    }

    private fun onFacebookClick(view: View) {
        ShareUtils.shareFileTo(requireContext(), shareFile, "com.facebook.katana")
    }

    private fun onOtherClick(view: View) {
        shareToOtherApps()
    }

    fun shareToOtherApps() {
        ShareUtils.shareFile(requireContext(), shareFile)
    }

    private fun setupPreviewList() {
        val context = requireContext()
        val previewItems = PreviewItems.getApps(context)
        // The adapter reports a position that is cast to Int to index previewItems; an item named
        // X logs the event "preview_X" and then opens that app.
        val adapter = OurAppsAdapter(previewItems) { pos ->
            val item = previewItems[pos as Int]
            val eventName = "preview_${item.name}"
            AnalyticsLogger.get(AppContextHolder)
                .logEvent(eventName, null)
            PreviewItems.openApp(requireContext(), item)
        }
        requireBinding().ourAppsRv.adapter = adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ShareBinding.inflate(inflater, container, false)
        // With no cached result frames, the root is returned without listeners or an observer, so
        // the buttons do nothing and shareFile stays unassigned.
        val cacheFiles = CacheFiles.listResultFiles(requireContext())
        if (cacheFiles.isNullOrEmpty()) {
            return requireBinding().root
        }
        // The middle frame serves as the still photo
        val photoFile = cacheFiles.get(cacheFiles.size / 2)
        val gifFile = CacheFiles.getResultGifFile(requireContext())

        // Both result files must exist before any controls are wired.
        if (!photoFile.exists() || !gifFile.exists()) {
            return requireBinding().root
        }

        ClickBinder.bind(requireBinding().downloadTV) { onDownloadClick(it) }
        ClickBinder.bind(requireBinding().instagramTV) { onInstagramClick(it) }
        ClickBinder.bind(requireBinding().facebookTV) { onFacebookClick(it) }
        ClickBinder.bind(requireBinding().otherTV) { onOtherClick(it) }

        requireBinding().btnGif.setOnClickListener { onGifClick(it) }
        requireBinding().btnPhoto.setOnClickListener { onPhotoClick(it) }

        // Observed with viewLifecycleOwner so updates stop when the view is destroyed; disabling
        // the current choice's button prevents re-selecting it, and any other action leaves
        // shareFile unchanged.
        typeViewModel.selectedAction.observe(viewLifecycleOwner) { action ->
            when (action) {
                ShareViewModel.Action.GIF -> {
                    shareFile = gifFile
                    requireBinding().btnGif.isEnabled = false
                    requireBinding().btnPhoto.isEnabled = true
                    loadPreviewImage()
                }

                ShareViewModel.Action.PHOTO -> {
                    shareFile = photoFile
                    requireBinding().btnGif.isEnabled = true
                    requireBinding().btnPhoto.isEnabled = false
                    loadPreviewImage()
                }

                else -> {

                }
            }
        }

        return requireBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references so the fragment does not hold views after they are destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A remote flag chooses which of the two layouts is visible; the app list is filled either
        // way.
        val showOurApps = RemoteConfigHelper.getBoolean(context, "show_our_apps_on_preview")

        if (showOurApps) {
            requireBinding().ourAppsLayout.visibility = View.VISIBLE
            requireBinding().defaultLayout.visibility = View.GONE
        } else {
            requireBinding().ourAppsLayout.visibility = View.GONE
            requireBinding().defaultLayout.visibility = View.VISIBLE
        }
        setupPreviewList()
    }

    fun onFinishClick() {
        // Logs the finish event first, then hands the current shareFile to the main-thread reward
        // check.
        val firebaseAnalytics = AnalyticsLogger.get(AppContextHolder)
        firebaseAnalytics.logEvent("finish_edit_aging", null)
        runOnMainThread(shareFile)
    }
}
