/*
 * Binds each CategoryModel of a fixed list to a row. The adapter never changes the selection
 * itself, so a click only calls onCategorySelected, and the strip redraws only when its owner
 * notifies it.
 */
package ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CategoryItemBinding
import com.bumptech.glide.Glide
import org.greenrobot.body_editor.api.CategoryModel

/** The body editor's category strip: icon and name; the selected one shows its indicator. */
class CategoryAdapter(
    private val categories: List<CategoryModel>,
    private val onCategorySelected: (CategoryModel) -> Unit
) : RecyclerView.Adapter<CategoryAdapter.Holder>() {

    class Holder(val binding: CategoryItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(CategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val category = categories[position]
        holder.binding.categoryName.text = category.name
        /**
         * Glide ties the load to the image view, so the earlier load of a recycled row is
         * replaced.
         */
        Glide.with(holder.binding.categoryImage).load(category.icon).into(holder.binding.categoryImage)
        /**
         * INVISIBLE keeps the indicator's space, so rows do not change size with the selection.
         */
        holder.binding.indicator.visibility = if (category.isSelected) View.VISIBLE else View.INVISIBLE
        holder.binding.categoryContainer.setOnClickListener { onCategorySelected(category) }
    }

    override fun getItemCount(): Int = categories.size
}
