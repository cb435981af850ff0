/*
 * Lists font file names and shows each row's sample text in that font, loaded from the "fonts/"
 * assets folder. A tap passes the row's bare file name to the callback. onBindViewHolder hands
 * every bind to bindFont, which sets the typeface and stores the name in the row's tag.
 */
package app.addtext

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FontListItemBinding

internal class FontAdapter(
    private val context: Context,
    private val fonts: List<String>,
    private val fontClickListener: (String) -> Unit
) :
    RecyclerView.Adapter<FontAdapter.FontViewHolder>() {

    internal inner class FontViewHolder(val binding: FontListItemBinding) : RecyclerView.ViewHolder(binding.root)

    fun bindFont(holder: FontViewHolder, position: Int) {

        /**
         * A new Typeface is loaded from assets on every bind, with no caching. Scrolling back to a
         * row loads its file again.
         */
        val typeface = Typeface.createFromAsset(context.assets,
            "fonts/" + fonts[position])
        holder.binding.abcTv.typeface = typeface
        /**
         * The tag holds only the file name, without the "fonts/" prefix, so fontPath in the
         * listener is that bare name.
         */
        holder.binding.container.tag = fonts[position]
        holder.binding.container.setOnClickListener { view ->
            val fontPath = view.tag as String
            fontClickListener.invoke(fontPath)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontViewHolder {
        // attachToParent is false because RecyclerView attaches the item view itself.
        val binding = FontListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FontViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return fonts.size
    }

    override fun onBindViewHolder(holder: FontViewHolder, position: Int) {
        bindFont(holder, position)
    }
}
