/*
 * Shows the result image held in the share file, lists preview apps, and lets the user go back,
 * share or save. onViewCreated resolves shareFile first, and the share and save handlers read it
 * later, so they rely on the view having been created. Saving goes through checkRewardAndSave:
 * premium users, or a configurator instance whose intent is null, save at once. Otherwise a
 * rewarded-ad dialog is shown, and both of its callbacks lead to the same save.
 */
package org.greenrobot.background_remover.result

import adapter.OurAppsAdapter
import ads2.GalleryUtils
import ads2.ShareUtils
import ads2.ThreadUtil
import ourapps.PreviewItems
import analytics.AnalyticsLogger
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.OurAppsResultBinding
import app.extensions.AppContextHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import files.ShareFiles
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.background_remover.BackgroundRemoverModule
import org.greenrobot.background_remover.R
import org.greenrobot.background_remover.dialog.RewardedAdDialogFragment
import unnamed.BackgroundViewModel

class ResultOurAppsFragment : Fragment() {

    lateinit var binding: OurAppsResultBinding
    private val viewModel: BackgroundViewModel by activityViewModels()
    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var shareFile: File

    private fun onRewardEarned() {
        saveImage()
    }

    private fun onRewardDismissed() {
        saveImage()
    }

    private fun saveImage() {
        // When the fragment is detached there is no context, so the save is silently skipped.
        val ctx = context ?: return
        // Tying the coroutine to the view lifecycle cancels the save when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    GalleryUtils.instance.saveVideo(ctx, shareFile)
                }
                // After the IO step, this throws CancellationException if the view is gone, so no
                // dialog is built on a dead screen.
                ensureActive()
                AlertDialog.Builder(ctx)
                    .setCancelable(false)
                    .setMessage(getString(R.string.br_image_saved))
                    .setPositiveButton(getString(R.string.br_next)) { dialog, which -> dismissDialog(dialog, which) }
                    .show()
            } catch (ex: IOException) {
                // Only IOException is caught; a failed save just logs and shows no confirmation.
                Log.e("BackgroundRemover", "Error saving image file", ex)
            }
        }
    }



    private fun dismissDialog(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }

    /**
     * The checks run in order: premium first, then the configurator intent, and only then the ad
     * dialog.
     */
    private fun checkRewardAndSave() {
        if (viewModel.isPremium()) {
            saveImage()
            return
        }

        BackgroundRemoverModule.configurator.requireInstance().callback
        if (BackgroundRemoverModule.configurator.requireInstance().intent == null) {
            saveImage()
            return
        }

        // Earned and dismissed both call saveImage, so closing the ad without a reward still
        // saves.
        RewardedAdDialogFragment.newInstance(
            { onRewardEarned() },
            { onRewardDismissed() }
        ).show(childFragmentManager, "show_reward_ad_info")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = OurAppsResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        shareFile = ShareFiles.getShareFile(requireContext())

        // Load image into the ImageView
        Glide.with(this).load(shareFile).diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true).into(binding.resultIv)

        val ctx = requireContext()
        val items = PreviewItems.getApps(ctx)

        // The click position indexes the same list given to the adapter; for package
        // "com.example.app" the event name is "preview_com.example.app".
        val adapter = OurAppsAdapter(
            items = items,
            onClick = { position ->
                val appInfo = items[position]
                val eventName = "preview_${appInfo.packageName}"
                AnalyticsLogger.get(AppContextHolder).logEvent(eventName, null)
                PreviewItems.openApp(requireContext(),appInfo)
            }
        )

        binding.ourAppsRecycler.adapter = adapter

        binding.icBackIv.setOnClickListener { navigateBack(it) }
        binding.btnShareIv.setOnClickListener { shareImage(it) }
        binding.btnDownloadIv.setOnClickListener { finishEditing(it) }
    }

    private fun navigateBack(view: View) {
        findNavController().navigateUp()
    }

    private fun shareImage(view: View) {
        val shareContext = requireContext()
        ShareUtils.shareFile(shareContext, shareFile)
    }

    private fun finishEditing(view: View) {
        val analytics = AnalyticsLogger.get(AppContextHolder)
        analytics.logEvent("finish_edit_background_remover", null)
        // The save check, and any dialog it shows, run on the main thread.
        ThreadUtil.runOnMainThread {
            checkRewardAndSave()
        }
    }
}
