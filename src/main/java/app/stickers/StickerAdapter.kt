/*
 * Binds a fixed list of sticker models to RecyclerView rows, loads each icon with Glide and passes
 * the tapped model to the supplied callback.
 */
package app.stickers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.StickerItemBinding
import com.bumptech.glide.Glide
import org.greenrobot.body_editor.api.StickerModel

class StickerAdapter(
    private val itemList: List<StickerModel>,
    private val onItemClicked: (StickerModel) -> Unit
) : RecyclerView.Adapter<StickerAdapter.StickerViewHolder>() {

    /**
     * Keeps the inflated binding so binding can reach itemImage and itemContainer directly.
     */
    class StickerViewHolder(val binding: StickerItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StickerViewHolder {
        val binding = StickerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StickerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StickerViewHolder, position: Int) {
        Glide.with(holder.binding.itemImage).load(itemList[position].icon).into(holder.binding.itemImage)

        // The clicked model is read back from the view's tag
        holder.binding.itemContainer.tag = itemList[position]
        // A new listener is set on every bind, and it reports whatever model the tag holds at
        // click time, so a recycled row reports the item it was last bound to.
        holder.binding.itemContainer.setOnClickListener { view ->
            val item = view.tag as StickerModel
            onItemClicked(item)
        }
    }

    override fun getItemCount(): Int = itemList.size
}
