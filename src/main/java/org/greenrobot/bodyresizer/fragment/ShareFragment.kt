/*
 * Shows a preview of the output image file, lets the user save it to the gallery or share it, and
 * lists other apps that are logged and opened when tapped. The binding is created in onCreateView,
 * and onViewCreated then resolves the file into shareFile, which both button handlers read later.
 * The buttons are wired only after that assignment, so they always see an initialized file.
 */
package org.greenrobot.bodyresizer.fragment

import app.apps.AppListAdapter
import analytics.AnalyticsLogger
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.extensions.AppContextHolder
import databinding.FragmentShareBinding
import ui.ClickBinder
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ourapps.PreviewItems
import resources.R
import helpers.OutputFiles
import ads2.GalleryUtils
import ads2.RemoteConfigHelper
import ads2.ShareUtils
import ads2.ThreadUtil

class ShareFragment : Fragment() {

    private var binding: FragmentShareBinding? = null
    /**
     * lateinit: reading it before onViewCreated assigns it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var shareFile: File

    private fun getBinding(): FragmentShareBinding {
        return binding!!
    }

    private fun setupButtons(context: Context) {
        ClickBinder.bind(getBinding().btnSave) { onSaveClicked(context, it) }
        ClickBinder.bind(getBinding().btnShare) { onShareClicked(it) }
    }

    private fun onSaveClicked(context: Context, view: View) {
        // This only posts the call to the main thread; the actual file write happens on the IO
        // dispatcher inside saveInBackground.
        ThreadUtil.runOnMainThread {
            saveInBackground(context)
        }
    }

    private fun onShareClicked(view: View) {
        val ctx = requireContext()
        ShareUtils.shareFile(ctx, shareFile)
    }

    private fun setupPreviewAdapter() {
        val items = PreviewItems.getApps(requireContext())
        val adapter = AppListAdapter(items) { index ->
            val item = items[index as Int]
            val name = "preview_" + item.name
            AnalyticsLogger.get(AppContextHolder).logEvent(name, null)
            PreviewItems.openApp(requireContext(), item)
        }
        getBinding().rvApps.setAdapter(adapter)
    }

    // Saves the shared image off the main thread, then reports success.
    private fun saveInBackground(context: Context) {
        // The scope follows the view lifecycle, so destroying the view cancels the save and the
        // toast is skipped.
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                GalleryUtils.instance.saveImage(context, shareFile)
            }
            // Runs back on the main dispatcher only after saveImage returns.
            Toast.makeText(context, R.string.mn_bd_image_saved_to_gallery, Toast.LENGTH_LONG).show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentShareBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        shareFile = OutputFiles.getOutputFile(requireContext())
        // Caching is disabled so a file rewritten at the same path is reloaded instead of being
        // shown stale.
        Glide.with(this)
            .load(shareFile)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(getBinding().ivPreview)

        setupButtons(requireContext())
        setupPreviewAdapter()

        val showOurApps = RemoteConfigHelper.getBoolean(
            requireContext(),
            "show_our_apps_on_preview"
        )
        // GONE also removes the section's layout space when the remote flag is false.
        getBinding().layoutOurApps.visibility = if (showOurApps) View.VISIBLE else View.GONE
    }
}
