/*
 * Lets the user lay image stickers over a chosen photo, adjust their opacity, and save the
 * composed picture. On view creation, setupViews wires the gender toggle, opacity seek bar and
 * sticker listener, restores any stored image uri and requests categories. observeViewModel then
 * fills the category list from AppRepository and reacts to the loading, transparency and
 * ad-request flags. Tapping a category opens a bottom sheet whose picked icon Glide loads into a
 * DrawableSticker on the StickerView. An ad request first shows an interstitial, then renders the
 * StickerView to a cached JPEG whose path goes to the result screen.
 */
package org.greenrobot.body_editor.purple

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.os.bundleOf
import androidx.core.view.drawToBitmap
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import app.binding.BeFragmentEditorPurpleBinding
import stickers.DrawableSticker
import stickers.Sticker
import adapters.CategoryAdapter
import ads2.AdUtils
import ads2.ErrorDialogHelper
import navigation.NavigationHelper
import org.greenrobot.body_editor.BodyEditorBaseActivity
import org.greenrobot.body_editor.SelectStickerFragment
import org.greenrobot.body_editor.api.AppRepository
import org.greenrobot.body_editor.api.CategoryModel
import org.greenrobot.background_remover.sticker.StickerView
import ui.viewmodels.BodyEditorViewModel
import ui.viewmodels.BodyType
import ui.StyleIds
import ui.viewmodels.ViewIds
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

class EditorFragmentPurple : Fragment() {

    /**
     * Scoped to the hosting activity, so gender, tattoo, image uri and loading state outlive this
     * fragment's view and are shared with other fragments of that activity.
     */
    private val viewModel: BodyEditorViewModel by activityViewModels()

    private var binding: BeFragmentEditorPurpleBinding? = null
    /**
     * Throws outside the onCreateView to onDestroyView window, which is why the asynchronous Glide
     * callback reads the nullable binding instead.
     */
    private val requireBinding get() = binding!!

    /**
     * The sticker the opacity seek bar acts on; set when a sticker is added from the sheet,
     * touched or selected.
     */
    private var currentSticker: Sticker? = null
    private lateinit var adapter: CategoryAdapter
    /**
     * Backs the adapter and carries the selection flags; categories keeps the last loaded list and
     * stays null until the repository delivers one.
     */
    private val categoryItems = mutableListOf<CategoryModel>()
    private var categories: List<CategoryModel>? = null

    /**
     * The pick callback loads the chosen icon as a bitmap, wraps it in a sticker, unlocks stickers
     * for editing and shows the transparency panel.
     */
    private fun showStickerSheet(category: String) {
        StickerBottomSheetDialogFragment.FACTORY.newInstance(
            category,
            {
                Glide.with(requireContext()).asBitmap().load(it.icon)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // If the fragment has lost its context by the time Glide delivers the
                            // bitmap, nothing is added.
                            context?.let { ctx ->
                                val drawable = BitmapDrawable(ctx.resources, resource)
                                val sticker = DrawableSticker(drawable)
                                binding?.stickerView?.addSticker(sticker)
                                binding?.stickerView?.setStickersLocked(false)
                                currentSticker = sticker
                                viewModel.transparencyVisible.value = true
                            }
                        }

                        // Nothing to release, since the bitmap is only wrapped once in
                        // onResourceReady.
                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            },
            viewModel.isTattoo(),
            viewModel.isMale()
        ).apply {
            setStyle(DialogFragment.STYLE_NORMAL, StyleIds.Be_BottomSheetDialog)
        }.show(childFragmentManager, SelectStickerFragment::class.java.name)
    }

    /**
     * Switching gender resets tattoo and body type to their defaults and reloads categories; the
     * loading overlay stays until the repository observer clears it.
     */
    private fun applyGender(isMale: Boolean) {
        viewModel.setForMan(isMale)
        viewModel.setTattoo(false)
        viewModel.setBodyType(BodyType.TYPE_NORMAL)
        viewModel.loading.value = true
        viewModel.loadCategories()
    }

    private fun loadCategoryStickers(category: CategoryModel) {
        // Hair maps to a gender-specific key; other names are stripped of whitespace and
        // lowercased, so "Six Pack" becomes "sixpack".
        if (category.name.lowercase() == "hair") {
            if (viewModel.isMale()) showStickerSheet("hair_m")
            else showStickerSheet("hair_w")
        } else {
            showStickerSheet(category.name.filterNot { it.isWhitespace() }.lowercase())
        }
    }

    private fun onCategoryClicked(category: CategoryModel) {
        // Index of the currently selected item, or -1 when none is selected.
        val selectedCategoryIndex: Int = categoryItems.indexOf(categoryItems.firstOrNull { it.isSelected })
        // Tapping the already selected category only reopens its sheet and leaves the selection
        // unchanged.
        if (selectedCategoryIndex >= 0 && categoryItems[selectedCategoryIndex] == category) {
            loadCategoryStickers(category = category)
            return
        }
        // Existing stickers are locked before the selection moves to another category.
        requireBinding.stickerView.setStickersLocked(true)
        if (selectedCategoryIndex >= 0) {
            categoryItems[selectedCategoryIndex].isSelected = false
            adapter.notifyItemChanged(selectedCategoryIndex)
        }
        // Matched by name; first throws if no item carries that name.
        val index: Int = categoryItems.indexOf(categoryItems.first { it.name == category.name })
        categoryItems[index].isSelected = true
        adapter.notifyItemChanged(index)
        loadCategoryStickers(category = category)
    }

    /**
     * Runs on every repository emission, replacing the list contents and building a fresh adapter
     * bound to onCategoryClicked.
     */
    private fun setCategories(categories: List<CategoryModel>) {
        this.categories = categories
        this.categoryItems.clear()
        this.categoryItems.addAll(categories)
        this.adapter = CategoryAdapter(
            categories = categoryItems,
            onCategorySelected = ::onCategoryClicked
        )
        requireBinding.categoriesRecycler.adapter = adapter
    }

    /**
     * Lưu uri ảnh, hiển thị lên resultImage và load stickers nếu chỉ có một danh mục.
     */
    private fun onImageSelected(uri: Uri) {
        viewModel.setImageUri(uri)
        Glide.with(this).load(uri).into(requireBinding.resultImage)

        // Returns early while categories are not loaded; with exactly one category its sheet opens
        // at once, skipping the list tap.
        val categories: List<CategoryModel> = categories ?: return
        if (categories.size == 1) {
            loadCategoryStickers(categories.single())
        }
    }

    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner) {
            requireBinding.loadingWrapper.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.transparencyVisible.observe(viewLifecycleOwner) {
            requireBinding.transparencyLayout.visibility = if (it) View.VISIBLE else View.GONE
        }
        // Any emission shows an interstitial, and saving happens afterwards only if the fragment
        // is still present.
        viewModel.adRequested.observe(viewLifecycleOwner) {
            activity?.let { requireActivity ->
                (requireActivity as BodyEditorBaseActivity).showInterstitialThen {
                    if (AdUtils.isFragmentGone(this)) return@showInterstitialThen
                    saveComposedImage()
                }
            }
        }
        // Every emission clears the loading overlay; a null list leaves the current categories
        // untouched.
        AppRepository.getCategories.observe(viewLifecycleOwner) {
            viewModel.loading.value = false
            it?.let { setCategories(categories = it) }
        }
        AppRepository.errorResponse.observe(viewLifecycleOwner) {
            // The error is reset to null after the dialog so the LiveData does not replay it to
            // the next observer.
            if (it != null) {
                ErrorDialogHelper.INSTANCE.showFetchError(context)
                AppRepository.errorResponse.value = null
            }
        }
    }

    private fun setupViews() {
        viewModel.loading.value = true
        // The toggle is checked before the listener is attached, so restoring the stored gender
        // does not trigger applyGender and a reload.
        if (viewModel.isMale()) requireBinding.genderToggle.check(ViewIds.btnMale)
        else requireBinding.genderToggle.check(ViewIds.btnFemale)
        requireBinding.genderToggle.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) applyGender(isMale = checkedId == ViewIds.btnMale)
        }
        requireBinding.alphaSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                currentSticker?.alpha = progress
                requireBinding.stickerView.invalidate()
                // Integer division over 255, so progress 128 gives 12800 / 255 = 50%.
                requireBinding.opacityText.text = "${(progress * 100 / 255)}%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}
            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })
        requireBinding.stickerView.setOnClickListener {
            // A plain click on the sticker area hides the editing controls.
            requireBinding.stickerView.setControlsHidden(true)
        }
        requireBinding.stickerView.setStickerListener(object : StickerView.StickerListener {
            override fun onStickerAdded(sticker: Sticker) {}
            // Deleting a sticker hides the opacity panel.
            override fun onStickerDeleted(sticker: Sticker) {
                viewModel.transparencyVisible.value = false
            }

            override fun onStickerStarted(sticker: Sticker) {}
            override fun onStickerTouched(sticker: Sticker) {
                currentSticker = sticker
            }

            override fun onStickerSelected(sticker: Sticker) {
                currentSticker = sticker
                viewModel.transparencyVisible.value = true
            }

            override fun onStickerEnded(sticker: Sticker) {}
            override fun onStickerEdited(sticker: Sticker) {}
            override fun onStickerFlipped(sticker: Sticker) {}
        })
        // Restores a previously chosen image after the view is recreated.
        viewModel.getImageUri()?.let { onImageSelected(uri = it) }
        viewModel.loadCategories()
    }

    private fun saveComposedImage() {
        // Controls are hidden first so selection handles are not drawn into the saved bitmap.
        requireBinding.stickerView.setControlsHidden(true)
        // The bitmap is captured on the main thread; only compression and file writing move to the
        // IO dispatcher.
        val bitmap = requireBinding.stickerView.drawToBitmap(Bitmap.Config.ARGB_8888)
        // A fixed name in the cache directory, so each save overwrites the previous result.
        val file = File(requireContext().cacheDir, "body_editor_result_tmp.jpg")
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    FileOutputStream(file).use { out ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
                    }
                }
                // Checked again after the write, since the fragment may be gone by the time IO
                // finishes.
                if (AdUtils.isFragmentGone(this@EditorFragmentPurple)) return@launch
                NavigationHelper.navigate(
                    findNavController(),
                    ViewIds.navEditorFragmentPurple,
                    ViewIds.action_navEditorFragmentPurple_to_navResultFragmentPurple,
                    bundleOf("result_file" to file.absolutePath)
                )
            } catch (ignored: Exception) {
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binding is created here and cleared in onDestroyView, matching the view's lifetime
        // rather than the fragment's.
        binding = BeFragmentEditorPurpleBinding.inflate(layoutInflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases view references while the fragment itself may live on in the back stack.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Marks the editor active on every resume.
        viewModel.setActive(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupViews sets loading and requests categories before the observers attach; LiveData
        // still delivers the latest values once observation starts.
        setupViews()
        observeViewModel()
    }
}
