/*
 * Binds each category's name and Glide-loaded icon into a strip cell and marks the cell selected
 * from the model's own flag. The adapter never changes any flag itself, so after
 * onCategorySelected the caller must update the flags and notify the adapter.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.PurpleCategoryItemBinding
import com.bumptech.glide.Glide
import org.greenrobot.body_editor.api.CategoryModel

/** The purple body editor's category strip: icon and name; the selected item is drawn selected. */
class CategoryAdapter(
    private val categories: List<CategoryModel>,
    private val onCategorySelected: (CategoryModel) -> Unit
) : RecyclerView.Adapter<CategoryAdapter.Holder>() {

    class Holder(val binding: PurpleCategoryItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(PurpleCategoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val category = categories[position]
        holder.binding.categoryName.text = category.name
        /**
         * Glide is tied to the image view, so when a recycled cell is rebound, the new load
         * replaces the earlier request for that view.
         */
        Glide.with(holder.binding.categoryImage).load(category.icon).into(holder.binding.categoryImage)
        holder.binding.categoryContainer.isSelected = category.isSelected
        holder.binding.categoryContainer.setOnClickListener { onCategorySelected(category) }
    }

    override fun getItemCount(): Int = categories.size
}
