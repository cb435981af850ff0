/*
 * Shows the cut-out bitmap from the arguments as a movable sticker on top of a background image.
 * The user can change the background from a list, from the gallery or clear it, and can add text
 * as more stickers. Saving renders the sticker view to a PNG share file off the main thread and
 * then navigates on, sometimes after a rewarded-ad dialog. Sharing writes a timestamped PNG to the
 * cache directory instead. The host must be a BackgroundRemoverActivity, because its model, items
 * and source dialog are used directly.
 */
package org.greenrobot.background_remover.result

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.drawToBitmap
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.BrFragmentResultBinding
import app.extensions.AppContextHolder
import ads2.AdUtils
import ads2.RemoteConfigHelper
import ads2.ShareUtils
import ads2.ThreadUtil
import backgrounds.BackgroundAdapter
import res.ViewIds
import analytics.AnalyticsLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.background_remover.BackgroundRemoverActivity
import org.greenrobot.background_remover.BackgroundRemoverModule
import org.greenrobot.background_remover.addtext.TextEditorFragment
import org.greenrobot.background_remover.dialog.RewardedAdDialogFragment
import org.greenrobot.background_remover.sticker.StickerView
import stickers.DrawableSticker
import stickers.Sticker
import files.ShareFiles
import unnamed.BackgroundViewModel
import ui.ClickBinder
import navigation.NavigationHelper
import com.bumptech.glide.Glide
import java.io.File
import java.io.FileOutputStream

class ResultFragment: Fragment() {
    /**
     * Set once in onCreate from the "resultBitmap" argument; when the argument is missing it stays
     * null and no initial sticker is added.
     */
    private var resultBitmap: Bitmap? = null
    /**
     * Assigned in onCreateView, so every listener and helper below relies on the view having been
     * created first.
     */
    lateinit var binding: BrFragmentResultBinding
    /**
     * Scoped to the activity, so the premium state is shared with the other screens; here it is
     * read only in showRewardAdOrSave.
     */
    private val viewModel: BackgroundViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Retrieve the Bitmap from the Bundle
            resultBitmap = it.getParcelable("resultBitmap")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BrFragmentResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The remote flag picks one of two action sets: either "next" alone, or "share" and "save"
        // together.
        if(RemoteConfigHelper.getBoolean(context, "show_our_apps_on_preview")){
            binding.shareText.visibility = View.GONE
            binding.saveText.visibility = View.GONE
            binding.nextText.visibility = View.VISIBLE
        }else{
            binding.shareText.visibility = View.VISIBLE
            binding.saveText.visibility = View.VISIBLE
            binding.nextText.visibility = View.GONE
        }
        // "Next" saves straight away and skips the premium and rewarded-ad checks that "save" goes
        // through.
        ClickBinder.bind(binding.nextText) {
            saveStickerBitmap()
        }
        setupBgAdapter()
        // Tapping outside the sticker, on the checkered area or the background image, hides the
        // selection border.
        binding.checkersView.setOnClickListener {
            binding.stickerView.showBorder(false)
        }
        binding.bgImage.setOnClickListener {
            binding.stickerView.showBorder(false)
        }
        resultBitmap?.let {
            addBitmapSticker(it)
        }
        binding.saveText.setOnClickListener {
            AnalyticsLogger.get(AppContextHolder).logEvent("finish_edit_background_remover", null)
            // While the background picker is open, "save" acts as "done": it closes the picker and
            // brings the bottom options back. Only a second press with the picker hidden starts
            // the save flow.
            if(binding.backgroundsLayout.visibility == View.VISIBLE){
                binding.backgroundsLayout.visibility = View.GONE
                binding.bottomOptionsLayout.visibility = View.VISIBLE
            }else{
                ThreadUtil.runOnMainThread { showRewardAdOrSave() }
            }
        }
        binding.galleryButton.setOnClickListener {
            // Both checks run before the activity is cast and its dialog is shown, so a gone
            // activity or fragment ends the click quietly.
            if (AdUtils.isActivityGone(activity)) return@setOnClickListener
            if (AdUtils.isFragmentGone(this)) return@setOnClickListener
            (activity as BackgroundRemoverActivity).showSourceDialog {
                Glide.with(binding.bgImage).load(it).into(binding.bgImage)
            }
        }
        binding.cancelText.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.shareText.setOnClickListener {
            saveAndShare()
        }
        binding.addBackgroundButton.setOnClickListener {
            binding.bottomOptionsLayout.visibility = View.GONE
            binding.backgroundsLayout.visibility = View.VISIBLE
        }
        binding.noneText.setOnClickListener {
            binding.bgImage.setImageDrawable(null)
        }
        // Only selection does anything: it brings the border back after a background tap has
        // hidden it.
        binding.stickerView.setOnStickerListener(object: StickerView.OnStickerListener {
            override fun onStickerAdded(sticker: Sticker) {
            }

            override fun onStickerClicked(sticker: Sticker) {
            }

            override fun onStickerDeleted(sticker: Sticker) {

            }

            override fun onStickerSelected(sticker: Sticker) {
                binding.stickerView.showBorder(true)
            }

            override fun onStickerMoved(sticker: Sticker) {

            }

            override fun onStickerScaled(sticker: Sticker) {

            }

            override fun onStickerFlipped(sticker: Sticker) {
            }

            override fun onStickerDoubleTapped(sticker: Sticker) {
            }
        })
        binding.addTextButton.setOnClickListener {
            val textEditorFragment = TextEditorFragment()
            // The text editor's rendered result becomes one more bitmap sticker over the existing
            // ones.
            textEditorFragment.setOnBitmapReady {
                addBitmapSticker(it as Bitmap)
            }
            textEditorFragment.show(childFragmentManager, TextEditorFragment::class.java.name)
        }
        Glide.with(binding.bgImage)
            .load((activity as BackgroundRemoverActivity).model?.url)
            .into(binding.bgImage)
    }

    /**
     * Dismissing the ad saves just as granting the reward does, so the ad outcome never blocks the
     * save.
     */
    private fun onRewardDismissed() {
        saveStickerBitmap()
    }

    private fun onRewardGranted() {
        saveStickerBitmap()
    }

    private fun saveStickerBitmap() {
        val context = context ?: return
        // drawToBitmap draws the view on the main thread and needs the view to be laid out. The
        // capture is taken before the coroutine starts, so only the file write runs off the main
        // thread.
        binding.stickerView.prepareForCapture()
        val stickerViewBitmap = binding.stickerView.drawToBitmap(Bitmap.Config.ARGB_8888)
        // Tied to the view lifecycle, so destroying the view cancels the job. ensureActive then
        // stops navigation from running on a view that is gone.
        viewLifecycleOwner.lifecycleScope.launch {
            val tempFile = ShareFiles.getShareFile(context)
            withContext(Dispatchers.IO) {
                FileOutputStream(tempFile).use {
                    // PNG is lossless, so the quality value 90 has no effect on the output.
                    stickerViewBitmap.compress(Bitmap.CompressFormat.PNG, 90, it)
                }
            }
            ensureActive()
            NavigationHelper.navigate(
                findNavController(),
                ViewIds.result,
                ViewIds.resultOurAppsFragment
            )
        }
    }

    private fun setupBgAdapter() {
        // The activity's item list feeds the picker; tapping an item loads its url into the
        // background image.
        val list = (activity as BackgroundRemoverActivity).items
        val adapter = BackgroundAdapter(list) {
            Glide.with(binding.bgImage).load(it.url).into(binding.bgImage)
        }
        binding.bgRecyclerView.adapter = adapter
    }

    private fun addBitmapSticker(bitmap: Bitmap): StickerView {
        // Wrapping the bitmap in a BitmapDrawable with the context resources scales it by screen
        // density.
        val sticker = DrawableSticker(BitmapDrawable(requireContext().resources, bitmap))
        return binding.stickerView.addSticker(sticker)
    }

    private fun saveAndShare() {
        // This folder sits under the cache directory; mkdir creates just this one level.
        val file = File(activity?.cacheDir, "Background Remover")
        if (!file.exists()) {
            file.mkdir() // Create the directory if it doesn't exist
        }
        // The millisecond timestamp names each share, so a later share does not overwrite an
        // earlier file.
        val imageFile = File(file, "${System.currentTimeMillis()}.png") // Create the file inside the specified directory
                //Get final bitmap
        val stickerBitmap = binding.stickerView.drawToBitmap(Bitmap.Config.ARGB_8888)
        // Unlike saveStickerBitmap, the whole capture, compression and write here run
        // synchronously on the main thread.
        stickerBitmap.compress(Bitmap.CompressFormat.PNG, 100, FileOutputStream(imageFile))
        ShareUtils.shareFile(requireContext(), imageFile)
    }

    /**
     * Premium users save at once. Others get a rewarded ad prepared first. If no ad is available
     * right after that, they still save at once; otherwise the dialog's two callbacks both lead to
     * saveStickerBitmap.
     */
    private fun showRewardAdOrSave() {
        if (viewModel.isPremium()) {
            saveStickerBitmap()
        } else {
            BackgroundRemoverModule.configurator.prepareRewardedAd()
            if (BackgroundRemoverModule.configurator.getRewardedAd() == null) {
                saveStickerBitmap()
            } else {
                RewardedAdDialogFragment.newInstance(
                    { onRewardGranted() },
                    { onRewardDismissed() },
                )
                    .show(childFragmentManager, "show_reward_ad_info")
            }
        }
    }
}
