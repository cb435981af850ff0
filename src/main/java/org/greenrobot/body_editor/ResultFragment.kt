/*
 * Shows the edited result image from a file path passed in the arguments, and lets the user save
 * it to the gallery or share it. It can also show a list of other apps, which a remote config flag
 * turns on or off. A save click logs an event and then runs saveWithAdCheck on the main thread.
 * That method either saves at once or opens a rewarded-ad dialog, and both of the dialog's
 * callbacks save the same file. resultFile is set in onCreate and read by every save and share
 * path.
 */
package org.greenrobot.body_editor

import ourapps.PreviewItems
import analytics.AnalyticsLogger
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import ui.apps2.OurAppsAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.extensions.AppContextHolder
import app.binding.BeFragmentResultBinding
import ui.viewmodels.FlagViewModel
import editor.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.body_editor.dialog.RewardedAdDialogFragment
import ads2.GalleryUtils
import ads2.RemoteConfigHelper
import ads2.ShareUtils
import ads2.ThreadUtil

class ResultFragment : Fragment() {

    private lateinit var binding: BeFragmentResultBinding
    /**
     * Stays null when the "result_file" argument is missing, and then every save method returns
     * without doing anything.
     */
    private var resultFile: File? = null
    private val viewModel: FlagViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString("result_file")?.let {
            resultFile = File(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BeFragmentResultBinding.inflateAttached(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isOurAppsEnabled =
            RemoteConfigHelper.getBoolean(context, "show_our_apps_on_preview")
        binding.ourAppsLayout.visibility = if (isOurAppsEnabled) View.VISIBLE else View.GONE
        setupResultList()

        // Both the memory and disk caches are skipped, so a new result written to the same path is
        // not shown from a stale cached image.
        Glide.with(binding.resultImage)
            .load(resultFile)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(binding.resultImage)

        binding.saveText.setOnClickListener {
            AnalyticsLogger.get(AppContextHolder)
                .logEvent("finish_edit_body_editor", null)

            // The save is posted through ThreadUtil so that the context checks and the dialog
            // display happen on the main thread.
            ThreadUtil.runOnMainThread {
                saveWithAdCheck()
            }
        }
        binding.shareText.setOnClickListener { ShareUtils.shareFile(requireContext(), resultFile) }
    }


    private fun setupResultList() {
        val context = requireContext()
        val items = PreviewItems.getApps(context)
        // The callback gets an adapter position and indexes the same items list given to the
        // adapter, so an app named "x" logs "preview_x".
        val adapter = OurAppsAdapter(items) { position ->
            val item = items[position]
            val eventName = "preview_" + item.name
            AnalyticsLogger.get(AppContextHolder).logEvent(eventName, null)
            PreviewItems.openApp(requireContext(), item)
        }
        binding.ourAppsRecycler.adapter = adapter
    }

    private fun saveImage() {
        // Run later as a dialog callback, so it checks the context and the file again in case the
        // fragment has detached or the file is gone.
        val ctx = context ?: return
        val file = resultFile ?: return
        if (!file.exists()) return
        saveToGallery(ctx, file)
    }

    private fun saveImageFallback() {
        val ctx = context ?: return
        val file = resultFile ?: return
        if (!file.exists()) return
        saveToGallery(ctx, file)
    }

    private fun saveToGallery(context: Context, file: File) {
        // Scoped to the view lifecycle, so the coroutine is cancelled when the view is destroyed.
        // The write runs on IO and the toast on the main dispatcher. A failure is only logged and
        // shows no toast.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    GalleryUtils.instance.saveImage(context, file)
                }
                Toast.makeText(
                    context,
                    R.string.be_image_saved_to_gallery,
                    Toast.LENGTH_LONG,
                ).show()
            } catch (e: Exception) {
                Log.e("ResultFragment", "", e)
            }
        }
    }

    companion object


    private fun saveWithAdCheck() {
        val ctx = context ?: return
        val file = resultFile ?: return
        if (!file.exists()) return

        // Checks run in order: a missing context or file does nothing, isEnabled saves directly, a
        // null pendingIntent saves directly, and only otherwise is the dialog shown.
        if (viewModel.isEnabled) {
            saveToGallery(ctx, file)
            return
        }

        BodyEditorModule.requireModule().theme
        val noProOffer = BodyEditorModule.requireModule().pendingIntent == null
        if (noProOffer) {
            saveToGallery(ctx, file)
            return
        }

        RewardedAdDialogFragment.newInstance(
            { saveImage() },
            { saveImageFallback() },
        ).show(childFragmentManager, "show_reward_ad_info")
    }
}
