/*
 * Shows an edited image loaded from a file path passed in the fragment arguments, with share and
 * save-to-gallery buttons and an optional list of other apps. The path is read once in onCreate,
 * before any view exists. Saving goes from onSaveClick through showRewardOrSave, which either
 * saves at once or opens a rewarded-ad dialog whose two callbacks both save. The view binding
 * exists only between onCreateView and onDestroyView, and all view work happens inside that
 * window.
 */
package org.greenrobot.haircolorchanger2.fragment

import ads2.GalleryUtils
import ads2.RemoteConfigHelper
import ads2.ShareUtils
import ads2.ThreadUtil
import ourapps.PreviewItems
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import app.ui.adapter.AppListAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import analytics.AnalyticsLogger
import app.extensions.AppContextHolder
import app.haircolor.FragmentSaveAndShareBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.haircolorchanger2.HairColorChangerModule
import org.greenrobot.haircolorchanger2.fragment.dialog.RewardedAdDialogFragment
import haircolor.HairColorViewModel
import haircolor.StringResources

class SaveAndShareFragment : Fragment() {

    companion object

    /**
     * Set in onCreateView and cleared in onDestroyView; getBinding throws outside that window, so
     * listeners and onViewCreated rely on it being set.
     */
    private var binding: FragmentSaveAndShareBinding? = null
    /**
     * Scoped to the host activity, so the premium flag comes from the activity's shared model.
     */
    private val viewModel by activityViewModels<HairColorViewModel>()

    @JvmName("requireBinding")
    private fun getBinding() = binding!!

    /**
     * Taken from the "image_path" argument; when it is null, preview, share and save all quietly
     * do nothing.
     */
    private var imagePath: String? = null

    private fun loadOurApps() {

        val context = requireContext()

        val apps = PreviewItems.getApps(context)

        // The callback receives a position in apps, logs two events, then opens the tapped app.
        val adapter = AppListAdapter(apps) {

            val item = apps[it]

            // log
            AnalyticsLogger.get(AppContextHolder).logEvent("our_apps_clicked", Bundle().apply {
                putString("app_name", item.packageName)
            })
            AnalyticsLogger.get(AppContextHolder).logEvent("our_apps_preview", null)

            PreviewItems.openApp(requireContext(), item)
        }

        getBinding().ourAppsRecycler.adapter = adapter
    }


    private fun onShareClick(view: View) {
        val ctx = context ?: return
        val imagePath = imagePath ?: return
        ShareUtils.shareFile(ctx, File(imagePath))
    }

    private fun onSaveClick(view: View) {

        AnalyticsLogger.get(AppContextHolder).logEvent("finish_edit_hair_color_changer", null)

        // These checks come after logging, so the finish event is recorded even when nothing can
        // be saved.
        context ?: return
        imagePath ?: return

        ThreadUtil.runOnMainThread {
            showRewardOrSave()
        }
    }

    private fun onPremiumGranted() {
        val ctx = context ?: return
        val imagePath = imagePath ?: return
        saveToGallery(ctx, File(imagePath))
    }

    private fun onWatchClicked() {
        val ctx = context ?: return
        val imagePath = imagePath ?: return
        saveToGallery(ctx, File(imagePath))
    }

    private fun saveToGallery(context: Context, file: File) {
        // Launched in the view's lifecycle scope, so it is cancelled when the view is destroyed;
        // the file write runs on IO and the toast runs after it on the scope's main dispatcher.
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                GalleryUtils.instance.saveImage(context, file)
            }
            Toast.makeText(
                context,
                StringResources.mn_hcc_image_saved_to_gallery,
                Toast.LENGTH_LONG
            )
                .show()
        }
    }

    private fun showRewardOrSave() {
        val ctx = context ?: return
        val imagePath = imagePath ?: return

        // Premium users skip the ad step entirely.
        if (viewModel.isPremium) {
            saveToGallery(ctx, File(imagePath))
            return
        }

        HairColorChangerModule.getInstance().loadRewardedAd()

        // If the module holds no rewarded ad right after the load request, the image is saved
        // anyway, so saving never depends on ad availability.
        if (HairColorChangerModule.getInstance().getRewardedAd() == null) {
            saveToGallery(ctx, File(imagePath))
            return
        }

        // Both callbacks lead to the same saveToGallery call; the dialog decides which one fires.
        RewardedAdDialogFragment.companion
            .newInstance(this::onWatchClicked, this::onPremiumGranted)
            .show(childFragmentManager, "show_reward_ad_info")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            imagePath = it.getString("image_path")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentSaveAndShareBinding.inflate(inflater, container, false)

        imagePath?.let {

            // Disk and memory caching are both off, so a file rewritten at the same path is read
            // again instead of shown from cache.
            Glide.with(this)
                .load(File(it))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(getBinding().imageView)

        }

        getBinding().shareButton.setOnClickListener { onShareClick(it) }
        getBinding().saveButton.setOnClickListener { onSaveClick(it) }

        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy; later getBinding calls would
        // throw.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val showOurApps = RemoteConfigHelper.getBoolean(
            context,
            "show_our_apps_on_preview"
        )
        // The remote flag only hides or shows the section; loadOurApps still fills the adapter
        // either way.
        getBinding().ourAppsLayout.visibility = if (showOurApps) {
            View.VISIBLE
        } else View.GONE

        loadOurApps()
    }
}
