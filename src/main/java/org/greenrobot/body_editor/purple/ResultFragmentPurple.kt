/*
 * Shows a finished edited image and lets the user save it to the gallery or share it. The image's
 * file path comes from the fragment arguments and is read once in onCreate into resultFile. Every
 * save and share action reads that field, and each does nothing when there is no path. The save
 * button either saves straight away or first opens a rewarded-ad dialog whose two callbacks both
 * end in the same gallery save. Saving writes on the IO dispatcher within the view lifecycle
 * scope, then shows a toast.
 */
package org.greenrobot.body_editor.purple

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
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import analytics.AnalyticsLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ads2.GalleryUtils
import ads2.ShareUtils
import ads2.ThreadUtil
import app.binding.ResultFragmentBinding
import app.extensions.AppContextHolder
import org.greenrobot.body_editor.BodyEditorModule
import org.greenrobot.body_editor.R
import org.greenrobot.body_editor.dialog.RewardedAdDialogFragment
import ui.viewmodels.BodyEditorViewModel
import ui.viewmodels.FlagViewModel
import ui.ClickBinder
import java.io.File

class ResultFragmentPurple:Fragment()
{
    companion object

    private var _binding: ResultFragmentBinding? = null
    /**
     * Non-null accessor that is valid only between onCreateView and onDestroyView; reading it
     * outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Stays null when the "result_file" argument is absent, and then no share or save action does
     * anything.
     */
    private var resultFile: File? = null

    /**
     * Scoped to the host activity, so isEnabled reflects state set by other screens in the same
     * activity.
     */
    private val rewardViewModel by activityViewModels<FlagViewModel>()

    private val sessionViewModel: BodyEditorViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            val filePath = args.getString("result_file")
            if (filePath != null) {
                resultFile = File(filePath)
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ResultFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views so the fragment holds no destroyed layout while its view is gone.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the activity-scoped session is set inactive again whenever this
        // screen returns to the front.
        sessionViewModel.setActive(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    /**
     * Checks context and file existence again because the dialog callback can arrive after the
     * fragment detaches or the file is removed.
     */
    private fun saveResultAfterAdDismissed() {
        val currentContext = context
        if (currentContext != null) {
            resultFile?.let { file ->
                if (file.exists()) {
                    saveToGallery(currentContext, file)
                }
            }
        }
    }

    private fun saveResultAfterAdShown() {
        val currentContext = context
        if (currentContext != null) {
            resultFile?.let { file ->
                if (file.exists()) {
                    saveToGallery(currentContext, file)
                }
            }
        }
    }

    private fun saveToGallery(context: Context, file: File) {
        // Tied to the view lifecycle, so a save still running is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // The write runs off the main thread; the toast below runs only after it returns
                // without throwing.
                withContext(Dispatchers.IO) {
                    GalleryUtils.instance.saveImage(context, file)
                }
                Toast.makeText(
                    context, R.string.be_image_saved_to_gallery,
                    Toast.LENGTH_LONG
                ).show()
            } catch (e: Exception) {
                Log.e("ResultFragment", "", e)
            }
        }
    }

    private fun bindClickListeners() {
        // Both caches are skipped so a new image written to the same path is shown instead of an
        // older cached one.
        Glide.with(this)
            .load(resultFile)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(binding.ivImageResult)

        ClickBinder.bind(binding.llBtnSaveMakeUp) {
            AnalyticsLogger.get(AppContextHolder).logEvent("finish_edit_body_editor", null)
            // Posts the choice to the main thread because it may show a dialog through the child
            // fragment manager.
            ThreadUtil.runOnMainThread {
                showRewardAdOrSave()
            }
            Unit
        }

        ClickBinder.bind(binding.tvShareMore){
            context?.let{ ctx ->
                resultFile?.let{
                    ShareUtils.shareFile(ctx, it)
                }
            }
            Unit
        }

        ClickBinder.bind(binding.tvShareFacebook){
            context?.let{ ctx ->
                resultFile?.let{
                    // Targets one app by its package name; the share buttons around it differ only
                    // in that package or in using the general chooser.
                    ShareUtils.shareFileTo(ctx, it, "com.facebook.katana")
                }
            }
            Unit
        }

        ClickBinder.bind(binding.tvShareInstagram){
            context?.let{ ctx ->
                resultFile?.let{
                    ShareUtils.shareFileTo(ctx, it, "com.instagram.android")
                }
            }
            Unit
        }

        ClickBinder.bind(binding.tvShareWhatsApp){
            context?.let{ ctx ->
                resultFile?.let{
                    ShareUtils.shareFileTo(ctx, it, "com.whatsapp")
                }
            }
            Unit
        }
    }

    private fun showRewardAdOrSave() {
        val currentContext = context
        if (currentContext != null) {
            val file = resultFile ?: return
            if (!file.exists()) {
                return
            }
            // When the flag is enabled, the ad step is skipped entirely.
            if (rewardViewModel.isEnabled) {
                saveToGallery(currentContext, file)
            } else {
                BodyEditorModule.requireModule().theme
                // With no pending intent configured, the dialog is never shown.
                if (BodyEditorModule.requireModule().pendingIntent  == null) {
                    // Nothing to show before saving, so save right away
                    saveToGallery(currentContext, file)
                } else {
                    // Both callbacks save, so the image reaches the gallery whether the ad is
                    // watched or dismissed.
                    RewardedAdDialogFragment.newInstance(
                        {
                            saveResultAfterAdShown()
                        },
                        {
                            saveResultAfterAdDismissed()
                        }).show(childFragmentManager, "show_reward_ad_info")
                }
            }
        }
    }

}
