/*
 * Shows a bottom sheet that previews an image whose file path comes from the fragment arguments
 * under the "image_path" key, with buttons to share it, save it to the gallery or close the sheet.
 * The binding is created in onCreateView and cleared in onDestroyView, so getBinding works only
 * between those two calls. Once the view exists, a remote config flag decides whether the list of
 * other apps is shown, and the list is filled either way. Saving goes through
 * ThreadUtil.runInBackground, then a coroutine on the view lifecycle scope writes the file on the
 * IO dispatcher and shows a toast.
 */
package org.greenrobot.backgroundblur.fragment

import ads2.GalleryUtils
import ads2.RemoteConfigHelper
import ads2.ShareUtils
import ads2.ThreadUtil
import adapters.OurAppsAdapter
import ourapps.PreviewItems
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
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import resources.Strings
import resources.Styles
import screens.ShareDialogBinding

class ShareDialogFragment : BottomSheetDialogFragment() {

    private var binding: ShareDialogBinding? = null
    /**
     * Non-null accessor that throws a NullPointerException if used before onCreateView or after
     * onDestroyView has cleared the binding.
     */
    private val getBinding get() = binding!!
    /**
     * Stays null when the arguments carry no path; then no preview is set, and share and save do
     * nothing.
     */
    private var imagePath: String? = null

    private fun setupOurAppsList() {
        val appInfoList = PreviewItems.getApps(requireContext())
        val adapter = OurAppsAdapter(appInfoList) { position ->
            val appInfo = appInfoList[position]
            // Each click logs two events, the first carrying the app name and the second without
            // parameters, before the app is opened.
            AnalyticsLogger.get(AppContextHolder).logEvent(
                "our_apps_clicked",
                android.os.Bundle().apply { putString("app_name", appInfo.name) })
            AnalyticsLogger.get(AppContextHolder).logEvent("our_apps_preview", null)
            PreviewItems.openApp(requireContext(), appInfo)
        }
        getBinding.ourAppsRv.adapter = adapter
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ShareDialogBinding.inflate(inflater, container, false)
        arguments?.let {
            imagePath = it.getString(KEY_IMAGE_PATH)
        }
        imagePath?.let { path ->
            val file = File(path)
            getBinding.ivImage.setImageURI(Uri.fromFile(file))
        }

        getBinding.btnShare.setOnClickListener { onShareClicked(it) }
        getBinding.btnSave.setOnClickListener { onSaveClicked(it) }
        getBinding.ivClose.setOnClickListener { onCloseClicked(it) }

        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val showOurApps = RemoteConfigHelper.getBoolean(context, "show_our_apps_on_preview")
        // The flag only hides the layout; setupOurAppsList below still builds the adapter when it
        // is hidden.
        getBinding.ourAppsLayout.visibility = if (showOurApps) View.VISIBLE else View.GONE
        setupOurAppsList()
    }

    private fun onShareClicked(view: View) {
        // The click needs both a context, which is null once the fragment is detached, and a path;
        // if either is missing it is ignored.
        context?.let { context ->
            imagePath?.let { path ->
                val file = File(path)
                ShareUtils.shareFile(context, file)
            }
        }
    }

    private fun onSaveClicked(view: View) {
        context?.let { context ->
            imagePath?.let { path ->
                ThreadUtil.runInBackground {
                    launchSaveImage(context, File(path))
                }
            }
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun launchSaveImage(context: Context, file: File) {
        // Tied to the view lifecycle, so closing the dialog cancels the save and its toast, and
        // once it is closed the save does not start. The toast runs back on the scope's main
        // dispatcher after the IO save returns.
        viewLifecycleOwnerLiveData.value?.lifecycleScope?.launch {
            withContext(Dispatchers.IO) {
                GalleryUtils.instance.saveImage(context, file)
            }
            Toast.makeText(context, Strings.mn_bb_image_saved_to_gallery, Toast.LENGTH_LONG).show()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references, because the fragment can outlive its view.
        binding = null
    }

    override fun getTheme(): Int {
        return Styles.BackgroundBlurBottomSheetDialogTheme
    }

    companion object {
        private const val KEY_IMAGE_PATH = "image_path"
    }
}
