/*
 * Shows the background-removed cutout as a sticker on a StickerView over a background image, where
 * the user can add text stickers, change the background, and share or save the combined picture.
 * The cutout bitmap comes from the fragment arguments in onCreate and is placed as a sticker once
 * the view exists. Every export reads pixels back from the StickerView with drawToBitmap, so what
 * is shared or saved is what is drawn on screen. BackgroundViewModel is shared with the host
 * activity: the fragment sets its result and done flags and listens for its finish-edit event,
 * which leads to a save, possibly after a rewarded ad dialog.
 */
package org.greenrobot.background_remover.result

import android.app.AlertDialog
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.drawToBitmap
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide

import app.databinding.ResultBinding
import app.extensions.AppContextHolder

import ads2.AdUtils
import ads2.AppInfo
import ads2.GalleryUtils
import ads2.ShareUtils
import ads2.ThreadUtil

import analytics.AnalyticsLogger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.greenrobot.background_remover.BackgroundRemoverModule
import org.greenrobot.background_remover.R
import org.greenrobot.background_remover.addtext.TextEditorFragment
import org.greenrobot.background_remover.addtext.TextEditorFragmentPurple
import org.greenrobot.background_remover.dialog.ChangeBackgroundDialogFragment
import org.greenrobot.background_remover.dialog.RewardedAdDialogFragment
import org.greenrobot.background_remover.sticker.StickerView

import stickers.Sticker
import stickers.DrawableSticker

import unnamed.BackgroundViewModel

import ui.ClickBinder

import java.io.File
import java.io.FileOutputStream

class ResultFragmentPurple : Fragment() {
    private var _binding: ResultBinding? = null
    /**
     * checkNotNull throws IllegalStateException when this is read before onCreateView or after
     * onDestroyView, so view work must stay inside that window.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * activityViewModels scopes the model to the host activity, so the activity and other
     * fragments see this same instance.
     */
    private val viewModel by activityViewModels<BackgroundViewModel>()
    /**
     * Stays null when the arguments carry no Bitmap under "resultBitmap"; then no cutout sticker
     * is added and the add-background button does nothing.
     */
    private var resultBitmap: Bitmap? = null

    private fun onCheckersClick(view: View) {
        binding.stickerView.setStickerSelected(false)
    }

    private fun onAddTextClick(view: View) {
        // The editor hands back its result through the callback, and it is added as a new sticker;
        // the cast expects that result to be a Bitmap.
        TextEditorFragmentPurple()
            .apply {
                setBitmapCallback {
                    addBitmapSticker(it as Bitmap)
                }
            }
            .show(childFragmentManager, TextEditorFragment::class.java.name)
        // Hides the done action while the editor is shown; onResume is where this fragment sets it
        // back to true.
        viewModel.setDoneVisible(false)
    }

    private fun onImageBackgroundClick(view: View) {
        binding.stickerView.setStickerSelected(false)
    }

    private fun onShareMoreClick(view: View) {
        // Shared images go into a subfolder of the cache dir, which is created on the first share
        // and reused afterwards.
        val saveFile = File(activity?.cacheDir, "Background Remover")
        if (!saveFile.exists()) {
            saveFile.mkdir()
        }
        // The name comes from the current time in milliseconds, so each share normally writes a
        // new file rather than replacing the last one.
        val file = File(saveFile, "${System.currentTimeMillis()}.png")
        // drawToBitmap captures the view at its laid-out size and throws IllegalStateException if
        // the view has not been laid out yet.
        val bitmap = binding.stickerView.drawToBitmap(Bitmap.Config.ARGB_8888)
        // use closes the stream even if compress throws; PNG is lossless, so the quality value 100
        // has no effect.
        FileOutputStream(file).use { fOut ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)
        }
        ShareUtils.shareFile(requireContext(), file)
    }

    private fun onShareFacebookClick(view: View) {
        val saveFile = File(activity?.cacheDir, "Background Remover")
        if (!saveFile.exists()) {
            saveFile.mkdir()
        }
        val file = File(saveFile, "${System.currentTimeMillis()}.png")
        val bitmap = binding.stickerView.drawToBitmap(Bitmap.Config.ARGB_8888)
        FileOutputStream(file).use { fOut ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)
        }
        // Same capture-and-write steps as onShareMoreClick, except the file is offered only to the
        // app package named in the last argument.
        ShareUtils.shareFileTo(requireContext(), file, "com.facebook.katana")
    }

    private fun onShareInstagramClick(view: View) {
        val saveFile = File(activity?.cacheDir, "Background Remover")
        if (!saveFile.exists()) {
            saveFile.mkdir()
        }
        val file = File(saveFile, "${System.currentTimeMillis()}.png")
        val bitmap = binding.stickerView.drawToBitmap(Bitmap.Config.ARGB_8888)
        FileOutputStream(file).use { fOut ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)
        }
        ShareUtils.shareFileTo(requireContext(), file, "com.instagram.android")
    }

    private fun onShareWhatsAppClick(view: View) {
        val saveFile = File(activity?.cacheDir, "Background Remover")
        if (!saveFile.exists()) {
            saveFile.mkdir()
        }
        val file = File(saveFile, "${System.currentTimeMillis()}.png")
        val bitmap = binding.stickerView.drawToBitmap(Bitmap.Config.ARGB_8888)
        FileOutputStream(file).use { fOut ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut)
        }
        ShareUtils.shareFileTo(requireContext(), file, "com.whatsapp")
    }

    private fun onAddBackgroundClick(view: View) {
        // The dialog needs the cutout. Its callback reloads the background from the view model's
        // current selection after the user picks a new one.
        resultBitmap?.let {
            ChangeBackgroundDialogFragment
                .newInstance(it) {
                    Glide.with(this).load(
                        viewModel.getSelectedBackground()?.url
                    ).into(binding.ivImageBackground)
                }.show(childFragmentManager, "change_bg")
        }
    }

    // Premium users save directly; others see the rewarded ad dialog when an ad is available.
    private fun saveOrShowRewardAd() {
        if (viewModel.isPremium()) {
            saveBitmap()
        } else {
            // A preload is requested first, so a later save may find an ad ready even if none is
            // ready now.
            BackgroundRemoverModule.configurator.preloadRewardedAd()
            val rewardAd =
                BackgroundRemoverModule.configurator.getRewardedAd()
            // With no ad available, saving goes ahead at once, so the user is never blocked by a
            // missing ad.
            if (rewardAd == null) {
                saveBitmap()
                return
            }
            // Both the earned and the dismissed callbacks lead to saveBitmap, so the image is
            // saved whether or not the reward is earned.
            RewardedAdDialogFragment
                .newInstance(
                    { onRewardEarned() },
                    { onRewardDismissed() }
                ).show(childFragmentManager, "show_reward_ad_info")
        }
    }

    private fun addBitmapSticker(bitmap: Bitmap): StickerView {
        // BitmapDrawable takes the app resources so the bitmap is scaled for the screen density;
        // the StickerView returned by addSticker is passed back to the caller.
        return binding.stickerView.addSticker(
            DrawableSticker(
                BitmapDrawable(
                    requireContext().resources,
                    bitmap
                )
            )
        )
    }

    private fun observeFinishEdit() {
        // The observer is tied to viewLifecycleOwner, so it stops with the view and is registered
        // again each time onViewCreated runs.
        viewModel.finishEditEvent().observe(viewLifecycleOwner) {
            AnalyticsLogger.get(AppContextHolder)
                .logEvent("finish_edit_background_remover", null)
            // The save is run on the main thread because it reads the view and may show dialogs.
            ThreadUtil.runOnMainThread {
                saveOrShowRewardAd()
            }
        }
    }

    private fun onRewardDismissed() {
        saveBitmap()
    }

    private fun onRewardEarned() {
        saveBitmap()
    }

    private fun saveBitmap() {
        // If the fragment is no longer attached to a context, nothing is saved.
        val context = context ?: return
        with(binding.stickerView) {
            // Selection is cleared before capture, so the saved picture shows the stickers in
            // their unselected state.
            clearSelection()
            // The view is drawn on the main thread before the switch to IO; only the file write
            // runs in the background.
            val bitmap = drawToBitmap(Bitmap.Config.ARGB_8888)
            // The coroutine runs in the view lifecycle scope, so it is cancelled when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                GalleryUtils.instance.saveBitmap(
                    context,
                    bitmap,
                    AppInfo.getAppDir(context) + File.separator + "Background Remover"
                )
                // The confirmation dialog must be built on the main thread, and only if the
                // fragment is still usable after the background write.
                withContext(Dispatchers.Main) {
                    if (!AdUtils.isFragmentGone(this@ResultFragmentPurple)) {
                        // The dialog cannot be cancelled, so the user has to tap the Next button,
                        // which only dismisses it.
                        AlertDialog.Builder(context)
                            .setCancelable(false)
                            .setMessage(getString(R.string.br_image_saved))
                            .setPositiveButton(
                                getString(R.string.br_next)
                            ) { dialog, _ ->
                                dialog?.dismiss()
                            }
                            .show()
                    }
                }
            }
        }
    }

    private fun setupViews() {
        ClickBinder.bind(binding.checkersView) {
            onCheckersClick(it)
        }
        ClickBinder.bind(binding.ivImageBackground) {
            onImageBackgroundClick(it)
        }
        // The cutout is added as a sticker each time the view is created, so a recreated
        // StickerView gets it again.
        resultBitmap?.let {
            addBitmapSticker(it)
        }

        ClickBinder.bind(binding.tvShareMore) {
            onShareMoreClick(it)
        }
        ClickBinder.bind(binding.tvShareFacebook) {
            onShareFacebookClick(it)
        }
        ClickBinder.bind(binding.tvShareInstagram) {
            onShareInstagramClick(it)
        }
        ClickBinder.bind(binding.tvShareWhatsApp) {
            onShareWhatsAppClick(it)
        }

        ClickBinder.bind(binding.llBtnAddBackground) {
            onAddBackgroundClick(it)
        }

        // Only selection is handled; every other sticker event is a no-op.
        binding.stickerView.setStickerListener(object : StickerView.Listener {
            override fun onStickerAdded(sticker: Sticker) = Unit

            override fun onStickerClicked(sticker: Sticker) = Unit

            override fun onStickerDeleted(sticker: Sticker) = Unit

            override fun onStickerSelected(sticker: Sticker) {
                binding.stickerView.setStickerSelected(true)
            }

            override fun onStickerMoved(sticker: Sticker) = Unit

            override fun onStickerScaled(sticker: Sticker) = Unit

            override fun onStickerFlipped(sticker: Sticker) = Unit

            override fun onStickerDoubleTapped(sticker: Sticker) = Unit
        })

        ClickBinder.bind(binding.llBtnAddText) {
            onAddTextClick(it)
        }

        // Loads the currently selected background at start; onAddBackgroundClick reloads it after
        // a change.
        Glide.with(this).load(
            viewModel.getSelectedBackground()?.url
        ).into(binding.ivImageBackground)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            resultBitmap =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable("resultBitmap", Bitmap::class.java)
                } else {
                    it.getParcelable<Parcelable>("resultBitmap") as? Bitmap
                }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = ResultBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding destroyed views while it stays
        // alive, for example on the back stack.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Each resume makes both the result and done controls visible through the shared view
        // model.
        with(viewModel) {
            setResultVisible(true)
            setDoneVisible(true)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews runs here because the binding exists only after onCreateView, and the finish
        // observer needs viewLifecycleOwner, which is ready at this point.
        setupViews()
        observeFinishEdit()
    }

    companion object {

    }
}
