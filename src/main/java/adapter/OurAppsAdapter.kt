/*
 * Shows a fixed list of apps as rows of name and icon, both read from each AppInfo's resource ids
 * in the row's own context, and reports a tap as an adapter position so the caller looks the app
 * up in its own list.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding.OurAppItemBinding
import apps.AppInfo

/** The background remover's our-apps row; a tap hands the position to [onClick]. */
class OurAppsAdapter(
    private val items: List<AppInfo>,
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<OurAppsAdapter.Holder>() {

    class Holder(val binding: OurAppItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(OurAppItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val app = items[position]
        val context = holder.itemView.context
        holder.binding.appNameTv.text = context.getString(app.nameRes)
        holder.binding.appIconIv.setImageDrawable(ContextCompat.getDrawable(context, app.iconRes))
        // The position is read at click time rather than at bind, so it stays right after the list
        // shifts; it is -1 (NO_POSITION) while the row has no place in the adapter.
        holder.binding.containerLayout.setOnClickListener { onClick(holder.bindingAdapterPosition) }
    }
}
