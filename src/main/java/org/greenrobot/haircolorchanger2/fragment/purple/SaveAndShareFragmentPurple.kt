/*
 * Shows an edited image whose file path comes from the fragment arguments, and lets the user share
 * it or save it to the gallery. onCreate reads the "image_path" argument, onCreateView inflates
 * the binding, and onViewCreated loads the image with Glide and binds the share and save clicks.
 * onDestroyView clears the binding, so the binding can only be used between those two view
 * callbacks. Saving goes straight to the gallery for premium users or when the module has no
 * launch intent; otherwise a rewarded-ad dialog is shown, and both of its callbacks start the same
 * save.
 */
package org.greenrobot.haircolorchanger2.fragment.purple

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import analytics.AnalyticsLogger
import app.extensions.AppContextHolder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.haircolor.FragmentSaveAndSharePurpleBinding

import ads2.GalleryUtils
import ads2.ShareUtils
import ads2.ThreadUtil

import org.greenrobot.haircolorchanger2.HairColorChangerModule
import org.greenrobot.haircolorchanger2.fragment.dialog.RewardedAdDialogFragment

import haircolor.R
import haircolor.HairColorViewModel

import ui.ClickBinder

import java.io.File

class SaveAndShareFragmentPurple : Fragment() {

    companion object

    /**
     * Holds the view binding only while the view exists; it is set in onCreateView and cleared in
     * onDestroyView.
     */
    private var binding: FragmentSaveAndSharePurpleBinding? = null
    /**
     * Null when the arguments are absent or lack "image_path"; every share and save action then
     * returns without doing anything.
     */
    private var imagePath: String? = null

    private val viewModel: HairColorViewModel by activityViewModels()

    /**
     * Throws if called before onCreateView or after onDestroyView, because of the non-null
     * assertion.
     */
    @JvmName("requireBinding")
    private fun getBinding(): FragmentSaveAndSharePurpleBinding = binding!!

    private fun onPremiumGranted() {
        val ctx = context ?: return
        val path = imagePath ?: return
        launchSaveToGallery(ctx, File(path))
    }

    private fun onWatchClicked() {
        val ctx = context ?: return
        val path = imagePath ?: return
        launchSaveToGallery(ctx, File(path))
    }

    private fun launchSaveToGallery(context: Context, file: File) {
        // Scoped to the view lifecycle, so if the view is destroyed before the save finishes, the
        // coroutine is cancelled and no toast appears.
        viewLifecycleOwner.lifecycleScope.launch {
            // The file work runs on the IO dispatcher, and the coroutine then resumes on the main
            // thread of lifecycleScope to show the toast.
            withContext(Dispatchers.IO) {
                GalleryUtils.instance.saveImage(context, file)
            }
            Toast.makeText(context, R.string.mn_hcc_image_saved_to_gallery, Toast.LENGTH_LONG).show()
        }
    }

    private fun setupViews() {
        imagePath?.let { path ->
            Glide.with(this)
                .load(File(path))
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .into(getBinding().resultImage)
        }

        ClickBinder.bind(
            getBinding().moreShareText
        ) {
            shareMore(it)
        }

        ClickBinder.bind(
            getBinding().saveHairLayout
        ) {
            onSaveHairClicked(it)
        }

        ClickBinder.bind(
            getBinding().facebookShareText
        ) {
            shareToFacebook(it)
        }

        ClickBinder.bind(
            getBinding().instagramShareText
        ) {
            shareToInstagram(it)
        }

        ClickBinder.bind(
            getBinding().whatsAppShareText
        ) {
            shareToWhatsApp(it)
        }
    }

    private fun shareToFacebook(view: View) {
        val ctx = context ?: return
        val path = imagePath ?: return
        // Targets one fixed app package instead of showing the general chooser that shareMore
        // uses.
        ShareUtils.shareFileTo(ctx, File(path), "com.facebook.katana")
    }

    private fun shareToInstagram(view: View) {
        val ctx = context ?: return
        val path = imagePath ?: return
        ShareUtils.shareFileTo(ctx, File(path), "com.instagram.android")
    }

    private fun shareToWhatsApp(view: View) {
        val ctx = context ?: return
        val path = imagePath ?: return
        ShareUtils.shareFileTo(ctx, File(path), "com.whatsapp")
    }

    private fun shareMore(view: View) {
        val ctx = context ?: return
        val path = imagePath ?: return
        ShareUtils.shareFile(ctx, File(path))
    }

    private fun onSaveHairClicked(view: View) {
        // Logged on every tap, even when the save later returns early.
        AnalyticsLogger.get(AppContextHolder).logEvent("finish_edit_hair_color_changer", null)

        // These checks are repeated inside saveWithRewardCheck, which reads context and imagePath
        // again when it actually runs.
        if (context != null && imagePath != null) {
            ThreadUtil.runOnMainThread {
                saveWithRewardCheck()
            }
        }
    }

    private fun saveWithRewardCheck() {
        val ctx = context ?: return
        val path = imagePath ?: return

        if (viewModel.isPremium) {
            launchSaveToGallery(ctx, File(path))
            return
        }

        HairColorChangerModule.getInstance().getAdConfig()

        // A null launch intent skips the ad dialog and saves directly.
        if (HairColorChangerModule.getInstance().getLaunchIntent() == null) {
            launchSaveToGallery(ctx, File(path))
            return
        }

        // Attached through the child fragment manager under this tag, so the dialog's lifetime is
        // tied to this fragment.
        RewardedAdDialogFragment.companion.newInstance({
            onWatchClicked()
        }, {
            onPremiumGranted()
        }).show(childFragmentManager, "show_reward_ad_info")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // getString returns null when the key is missing, which leaves imagePath null.
            imagePath = it.getString("image_path")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false for attachToParent because the fragment manager adds the returned root to
        // the container itself.
        binding = FragmentSaveAndSharePurpleBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the destroyed view is not kept alive while the fragment
        // stays on the back stack.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }
}
