/*
 * Shows a bottom sheet that previews an image from the file path passed in the arguments under
 * "image_path", with buttons to share it, save it to the gallery or close the sheet. The view
 * binding is created in onCreateView and cleared in onDestroyView, so any access through
 * requireBinding is only valid between those two callbacks. onViewCreated reads a remote config
 * flag to show or hide a list of other apps, and clicking one of them logs analytics events and
 * opens that app. Saving runs in a coroutine tied to the view's lifecycle: the write happens on
 * the IO dispatcher, then a toast is shown on the main thread.
 */
package org.greenrobot.fatface.fragment

import adapters.OurAppsAdapter
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import analytics.AnalyticsLogger
import app.extensions.AppContextHolder
import ads2.GalleryUtils
import ads2.RemoteConfigHelper
import ads2.ShareUtils
import ads2.ThreadUtil
import fatface.R
import binding.ShareDialogBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ourapps.PreviewItems

class ShareDialogFragment : BottomSheetDialogFragment() {
    private var binding: ShareDialogBinding? = null
    /**
     * Throws if it is read before onCreateView or after onDestroyView, because binding is null at
     * those times.
     */
    private val requireBinding get() = binding!!
    /**
     * This stays null when no arguments or no "image_path" entry are supplied, and in that case
     * the preview stays empty and Share and Save do nothing.
     */
    private var imagePath: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ShareDialogBinding.inflate(inflater, container, false)

        arguments?.let {
            imagePath = it.getString(KEY_IMAGE_PATH)
        }

        imagePath?.let { requireBinding.ivImage.setImageURI(Uri.fromFile(File(it))) }

        requireBinding.btnShare.setOnClickListener(::onShareClicked)
        requireBinding.btnSave.setOnClickListener(::onSaveClicked)
        requireBinding.ivClose.setOnClickListener(::onCloseClicked)

        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from keeping its old views alive after they are
        // destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val showOurApps = RemoteConfigHelper.getBoolean(context, "show_our_apps_on_preview")
        requireBinding.ourAppsLayout.visibility = if (showOurApps) View.VISIBLE else View.GONE

        setupOurApps()
    }

    override fun getTheme(): Int {
        return R.style.FatFaceBottomSheetDialogTheme
    }

    private fun setupOurApps() {
        val ctx = requireContext()
        val items = PreviewItems.getApps(ctx)
        // The click callback passes a position, so the item is looked up in the same list given to
        // the adapter; a position outside that list would throw.
        val adapter = OurAppsAdapter(items) { idx ->
            val item = items[idx]
            AnalyticsLogger.get(AppContextHolder).logEvent("our_apps_clicked", Bundle().apply {
                putString("app_name", item.name)
            })
            AnalyticsLogger.get(AppContextHolder).logEvent("our_apps_preview", null)
            PreviewItems.openApp(requireContext(), item)
        }
        requireBinding.ourAppsRv.adapter = adapter
    }

    private fun onShareClicked(view: View) {
        context?.let { ctx ->
            imagePath?.let {
                // The path string is wrapped in a File again on each click, so the share uses
                // whatever file is at that path at the time of the click.
                ShareUtils.shareFile(ctx, File(it))
            }
        }
    }

    private fun onSaveClicked(view: View) {
        AnalyticsLogger.get(AppContextHolder).logEvent("finish_edit_fat_face", null)
        context?.let { ctx ->
            imagePath?.let { path ->
                ThreadUtil.runOnMainThread { saveToGallery(ctx, File(path)) }
            }
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun saveToGallery(context: Context, imageFile: File) {
        // lifecycleScope starts on the main dispatcher, so only the save call is moved to IO. If
        // the view is destroyed before the save returns, the coroutine is cancelled and the toast
        // is not shown.
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                GalleryUtils.instance.saveImage(context, imageFile)
            }
            // This line runs only after withContext returns, so the toast appears once saveImage
            // has finished.
            Toast.makeText(
                context, R.string.mn_ff_image_saved_to_gallery,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    companion object {
        private const val KEY_IMAGE_PATH = "image_path"
    }
}
