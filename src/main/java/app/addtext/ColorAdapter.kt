/*
 * Shows a list of ColorModel entries as round swatches, draws a white outline around each entry
 * marked selected, and passes the tapped entry to the click callback. onBindViewHolder hands every
 * bind to bindColor. bindColor builds a new drawable on each bind and stores the model in the
 * view's tag. The adapter never changes isSelected, so the outline only moves when an item is
 * bound again after its model changes.
 */
package app.addtext

import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.databinding.ColorItemBinding

internal class ColorAdapter(
    private val colors: List<ColorModel>,
    private val colorClickListener: (ColorModel) -> Unit
) :
    RecyclerView.Adapter<ColorAdapter.ColorViewHolder>() {

    internal inner class ColorViewHolder(val binding: ColorItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    fun bindColor(holder: ColorViewHolder, position: Int) {
        val context = holder.binding.root.context
        val strokeColor = ContextCompat.getColor(context, R.color.white)
        /**
         * colorResId is a color resource id, resolved against the item's own context.
         */
        val comingColor = ContextCompat.getColor(context, colors[position].colorResId)
        val drawable = GradientDrawable().also {
            it.setColor(comingColor)
            it.shape = GradientDrawable.OVAL
            if (colors[position].isSelected){
                // setStroke takes its width in pixels, so the outline is 5 px at any screen
                // density.
                it.setStroke(5, strokeColor)
            }
        }
        holder.binding.layout.background = drawable
        /**
         * The listener reads the model from the tag, not from a captured position, so a recycled
         * view reports whatever it was last bound to.
         */
        holder.binding.layout.tag = colors[position]
        holder.binding.layout.setOnClickListener { view ->
            val color = view.tag as ColorModel
            colorClickListener.invoke(color)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        // attachToParent is false because RecyclerView adds the item view itself.
        val binding = ColorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ColorViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return colors.size
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        bindColor(holder, position)
    }
}
