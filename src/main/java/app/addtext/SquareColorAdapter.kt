/*
 * Shows a list of ColorModel entries as square swatches and passes the tapped entry to the click
 * callback. It works like the round ColorAdapter, but the swatch is a rectangle. onBindViewHolder
 * hands every bind to bindColor. bindColor builds a new drawable, adds a white outline when
 * isSelected is true, and stores the model in the view's tag. Selection lives only in the models,
 * so the outline follows a changed entry only after that item is bound again.
 */
package app.addtext

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.SquareColorItemBinding

internal class SquareColorAdapter(
    private val colors: List<ColorModel>,
    private val colorClickListener: (ColorModel) -> Unit
) :
    RecyclerView.Adapter<SquareColorAdapter.SquareColorViewHolder>() {

    internal inner class SquareColorViewHolder(val binding: SquareColorItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun bindColor(holder: SquareColorViewHolder, position: Int) {
        val context = holder.binding.root.context
        val strokeColor = ContextCompat.getColor(context, R.color.white)
        /**
         * colorResId is resolved as a color resource against the row's context.
         */
        val comingColor = ContextCompat.getColor(context, colors[position].colorResId)
        val drawable = GradientDrawable().also {
            it.setColor(comingColor)
            it.shape = GradientDrawable.RECTANGLE
            if (colors[position].isSelected) {
                // Width is in pixels, so a selected square gets a 5 px white border whatever the
                // density.
                it.setStroke(5, strokeColor)
            }
        }
        holder.binding.layout.background = drawable
        /**
         * Reading the model back from the tag keeps clicks tied to the currently bound item when
         * views are recycled.
         */
        holder.binding.layout.tag = colors[position]
        holder.binding.layout.setOnClickListener { view ->
            val color = view.tag as ColorModel
            colorClickListener.invoke(color)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SquareColorViewHolder {
        // Not attached here; RecyclerView adds the view during layout.
        val binding = SquareColorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SquareColorViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return colors.size
    }

    override fun onBindViewHolder(holder: SquareColorViewHolder, position: Int) {
        bindColor(holder, position)
    }
}
