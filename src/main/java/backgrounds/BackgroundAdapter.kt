/*
 * Binds each background to a thumbnail item, loading its url with Glide; the list is fixed at
 * construction and never changes here.
 */
package backgrounds

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BgItemBinding
import com.bumptech.glide.Glide
import org.greenrobot.background_remover.addtext.BgModel

/** The background thumbnails; a tap hands the background to [onClick]. */
class BackgroundAdapter(
    private val items: List<BgModel>,
    private val onClick: (BgModel) -> Unit
) : RecyclerView.Adapter<BackgroundAdapter.Holder>() {

    class Holder(val binding: BgItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(BgItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        Glide.with(holder.binding.bgImageView).load(item.url).into(holder.binding.bgImageView)
        // Set on every bind so a recycled holder reports the item it now shows, not the one it was
        // created for.
        holder.binding.root.setOnClickListener { onClick(item) }
    }
}
