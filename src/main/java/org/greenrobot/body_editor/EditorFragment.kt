/*
 * Lets the user overlay bitmap stickers on a loaded photo, change the selected sticker's alpha and
 * export the composed view as a JPEG file. Categories arrive through AppRepository's LiveData and
 * fill a RecyclerView adapter. Tapping a category opens a SelectStickerFragment bottom sheet, and
 * the item picked there is loaded with Glide and added to the StickerView. Gender and tattoo
 * choices go through setOptions into the activity-scoped view model, which reloads the categories.
 * selectedSticker links sticker events, the alpha slider and newly added stickers, and saveResult
 * needs the view to be created and laid out.
 */
package org.greenrobot.body_editor

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.drawToBitmap
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.binding.EditorFragmentBaseBinding
import stickers.DrawableSticker
import stickers.Sticker
import ads2.ErrorDialogHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.body_editor.api.AppRepository
import org.greenrobot.body_editor.api.CategoryModel
import org.greenrobot.background_remover.sticker.StickerView
import ui.viewmodels.BodyEditorViewModel
import ui.viewmodels.BodyType
import ui.CategoryAdapter
import ui.ColorIds
import ui.DrawableIds
import ui.viewmodels.LayoutIds
import ui.StyleIds
import ui.viewmodels.ViewIds
import java.io.File
import java.io.FileOutputStream

/**
 * Main fragment of the library.
 * Composes everything - images, category list, sticker fragment.
 */
internal class EditorFragment : Fragment() {
    /**
     * Assigned in onCreateView, so any use before the view exists throws an uninitialized-property
     * exception.
     */
    private lateinit var binding: EditorFragmentBaseBinding
    /**
     * Scoped to the hosting activity, so the loading flag, image uri and gender survive view
     * recreation and are shared with other fragments of that activity.
     */
    private val viewModel by activityViewModels<BodyEditorViewModel>()
    /**
     * Rebuilt on every setCategories call, and onCategoryClicked notifies it by index after
     * changing selection flags.
     */
    private lateinit var adapter: CategoryAdapter
    /**
     * Handed to the adapter, so selection flags are changed in place in this list.
     */
    private val categories = mutableListOf<CategoryModel>()
    /**
     * The sticker the alpha slider acts on; it is set when a sticker is clicked, selected or newly
     * added.
     */
    private var selectedSticker: Sticker? = null
    /**
     * Last list received; showImage uses it to open the sheet at once when only one category
     * exists.
     */
    private var loadedCategories: List<CategoryModel>? = null
    /**
     * isMan and isTattoo are kept here so showStickerSheet can pass them to SelectStickerFragment.
     */
    private var isMan = false
    private var isTattoo = false

    /**
     * Raises loading before loadCategories, so the UI shows progress until the getCategories
     * observer in onViewCreated clears it.
     */
    fun setOptions(man: Boolean, tattoo: Boolean, type: BodyType) {
        isMan = man
        isTattoo = tattoo
        viewModel.loading.value = true
        viewModel.setForMan(man)
        viewModel.setBodyType(type)
        viewModel.setTattoo(tattoo)
        viewModel.loadCategories()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.be_fragment_editor, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding to the view lifecycle stops data-bound LiveData updates once the view is
        // destroyed.
        binding.setViewModel(viewModel)
        binding.lifecycleOwner = viewLifecycleOwner
        viewModel.loading.value = true
        // Each emission clears loading; a null emission leaves the current categories in place.
        AppRepository.getCategories.observe(viewLifecycleOwner) { data ->
            viewModel.loading.value = false
            data?.let { setCategories(it) }
        }
        AppRepository.errorResponse.observe(viewLifecycleOwner) { data ->
            if (data != null) {
                ErrorDialogHelper.INSTANCE.showFetchError(context)
                // Resetting to null stops a re-observing view from showing the same error dialog
                // again.
                AppRepository.errorResponse.value = null
            }
        }
        binding.manText.setOnClickListener { onManClicked(it) }
        binding.womenText.setOnClickListener { onWomanClicked(it) }
        binding.alphaSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // invalidate makes StickerView redraw with the new alpha.
                selectedSticker?.setAlpha(progress)
                binding.stickerView.invalidate()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
        binding.stickerView.setOnClickListener { v -> onStickerViewClicked(v) }
        binding.stickerView.setOnStickerOperationListener(object : StickerView.OnStickerOperationListener {
            override fun onStickerAdded(sticker: Sticker) {
            }

            override fun onStickerDeleted(sticker: Sticker) {
                // Hides the transparency control, because it has no sticker left to act on.
                viewModel.transparencyVisible.value = false
            }

            override fun onStickerFlipped(sticker: Sticker) {
            }

            override fun onStickerClicked(sticker: Sticker) {
                selectedSticker = sticker
            }

            override fun onStickerSelected(sticker: Sticker) {
                selectedSticker = sticker
                viewModel.transparencyVisible.value = true
            }

            override fun onStickerDragged(sticker: Sticker) {
            }

            override fun onStickerScaled(sticker: Sticker) {
            }

            override fun onStickerRotated(sticker: Sticker) {
            }
        })
        // Restores the photo after view recreation, since the uri lives in the activity-scoped
        // view model.
        viewModel.imageUri?.let { showImage(it) }
    }

    fun showImage(uri: Uri) {
        viewModel.setImageUri(uri)
        Glide.with(binding.resultImage).load(uri).into(binding.resultImage)

        val cats = loadedCategories
        // With exactly one category the sheet opens at once; with none or several, the user picks
        // one from the list.
        if (cats != null && cats.size == 1) {
            showCategory(cats.single())
        }
    }

    private fun setCategories(list: List<CategoryModel>) {
        loadedCategories = list
        // Needs a non-empty list; the first category starts out selected.
        list[0].isSelected = true
        categories.clear()
        categories.addAll(list)
        adapter = CategoryAdapter(categories, this::onCategoryClicked)
        binding.categoriesRecycler.adapter = adapter
    }

    private fun onCategoryClicked(model: CategoryModel) {
        val selectedCategory = categories.firstOrNull { model -> model.isSelected }
        // index is -1 when no category is flagged as selected.
        val index = if (selectedCategory != null) categories.indexOf(selectedCategory) else -1

        // Tapping the category that is already selected only reopens its sheet, without locking
        // stickers or changing flags.
        if (index >= 0 && categories[index] == model) {
            showCategory(model)
            return
        }

        // Stickers stay locked until a sticker from the new sheet is added, because the Glide
        // callback in showStickerSheet unlocks them.
        binding.stickerView.setStickersLocked(true)
        if (index >= 0) {
            categories[index].isSelected = false
            adapter.notifyItemChanged(index)
        }

        // Matches by name, so the first category with that name is flagged; first throws
        // NoSuchElementException if none matches.
        val category = categories.first { category -> model.name == category.name }
        val categoryIndex = categories.indexOf(category)
        categories[categoryIndex].isSelected = true
        adapter.notifyItemChanged(categoryIndex)
        showCategory(model)
    }

    private fun showCategory(model: CategoryModel) {
        // Example: "Hair" while male gives "hair_m", and "Body Art" gives "bodyart" because
        // whitespace is stripped and the name lowercased.
        if (model.name.lowercase() == "hair") {
            if (viewModel.isMale()) {
                showStickerSheet("hair_m")
            } else {
                showStickerSheet("hair_w")
            }
        } else {
            showStickerSheet(model.name.filterNot { char -> char.isWhitespace() }.lowercase())
        }
    }

    private fun onManClicked(view: View) {
        binding.manText.setTextColor(ContextCompat.getColor(requireContext(), ColorIds.be_selected_gender_text_color))
        binding.womenText.setTextColor(ContextCompat.getColor(requireContext(), ColorIds.be_unselected_gender_text_color))

        binding.manText.background = ContextCompat.getDrawable(requireContext(), DrawableIds.be_bg_gender_selected)
        binding.womenText.background =
            ContextCompat.getDrawable(requireContext(), DrawableIds.be_bg_gender_unselected)

        // gender change resets tattoo and body type
        setOptions(man = true, tattoo = false, type = BodyType.TYPE_NORMAL)
    }

    private fun onWomanClicked(view: View) {
        binding.womenText.setTextColor(ContextCompat.getColor(requireContext(), ColorIds.be_selected_gender_text_color))
        binding.manText.setTextColor(ContextCompat.getColor(requireContext(), ColorIds.be_unselected_gender_text_color))

        // gender change resets tattoo and body type
        setOptions(man = false, tattoo = false, type = BodyType.TYPE_NORMAL)
        binding.manText.background =
            ContextCompat.getDrawable(requireContext(), DrawableIds.be_bg_gender_unselected)
        binding.womenText.background =
            ContextCompat.getDrawable(requireContext(), DrawableIds.be_bg_gender_selected)
    }

    private fun onStickerViewClicked(view: View) {
        // Tapping an empty part of the sticker view clears the current selection.
        binding.stickerView.clearSelection(true)
    }

    private fun showStickerSheet(categoryName: String) {
        SelectStickerFragment.newInstance(categoryName, {
            // The callback gets the item picked in the sheet and loads its icon as a Bitmap into a
            // custom target instead of a view.
            Glide.with(requireContext()).asBitmap().load(it.icon).into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // The new sticker is added, unlocked and made the selected one, so the alpha
                    // slider acts on it right away.
                    val sticker = DrawableSticker(BitmapDrawable(requireContext().resources, resource))
                    binding.stickerView.addSticker(sticker)
                    binding.stickerView.setStickersLocked(false)
                    selectedSticker = sticker
                    viewModel.transparencyVisible.value = true
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
        }, isTattoo, isMan).apply {
            // The style is set before show, so the dialog is created with the bottom-sheet theme.
            setStyle(DialogFragment.STYLE_NORMAL, StyleIds.Be_BottomSheetDialog)
        }.show(childFragmentManager, SelectStickerFragment::class.java.name)
    }

    fun saveResult() {
        // Selection is cleared before capture so the bitmap shows the composition in its
        // unselected state.
        binding.stickerView.clearSelection(true)
        // Drawn on the main thread; drawToBitmap throws IllegalStateException if the view is not
        // laid out yet.
        val bitmap = binding.stickerView.drawToBitmap(Bitmap.Config.ARGB_8888)
        // Fixed name in cacheDir, so each save overwrites the previous result.
        val file = File(requireContext().cacheDir, "body_editor_result_tmp.jpg")
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // Only JPEG compression (quality 90) and the file write run on the IO dispatcher.
                withContext(Dispatchers.IO) {
                    FileOutputStream(file).use { out ->
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
                    }
                }
            } catch (_: Exception) {
                // A failed write ends the coroutine silently, and no navigation happens.
                return@launch
            }
            try {
                // The result screen receives the file's absolute path under "result_file", and
                // navigation exceptions are swallowed.
                findNavController().navigate(
                    ViewIds.resultFragment,
                    bundleOf("result_file" to file.absolutePath)
                )
            } catch (_: Exception) {
            }
        }
    }
}
