/*
 * Shows a list of items as rows with a title and an optional image, and passes the tapped item to
 * the listener given to the constructor. setItems replaces the whole list, and every bind re-wires
 * the row's click handler and image for its current item. Images load through Picasso at a square
 * size taken from a dimension resource, and the image view's visibility depends on whether a URL
 * and a positive placeholder resource exist and on how the load ends.
 */
package app.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.nortavo.neighborfavor.runner.R
import imageurl.ImageUrlBuilder
import bottomsheet.BottomSheetListItem

class ItemAdapter<T : BottomSheetListItem>(listener: (T) -> Unit) :
    RecyclerView.Adapter<ItemAdapter.ItemViewHolder<T>>() {

    private var items: List<T> = emptyList()
    private val onItemClick = listener

    override fun onBindViewHolder(holder: ItemViewHolder<T>, position: Int) {
        val item = items.get(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<T> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item, parent, false)
        return ItemViewHolder(view, onItemClick)
    }

    override fun getItemCount(): Int = items.size

    fun setItems(newItems: List<T>) {
        items = newItems
        // Nothing is diffed, so every visible row is rebound after each call.
        notifyDataSetChanged()
    }

    class ItemViewHolder<T : BottomSheetListItem>(
        itemView: View,
        private val onItemClick: (T) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {

        private val imageView: ImageView = itemView.findViewById(R.id.imageView)
        private val titleView: TextView = itemView.findViewById(R.id.titleView)

        private fun bindImage(imageUrl: String?, placeholderRes: Int?) {
            if (imageUrl.isNullOrEmpty()) {
                // A placeholder counts only when it is non-null and above zero; otherwise a row
                // without a URL hides its image.
                if (placeholderRes != null && placeholderRes > 0) {
                    imageView.setImageResource(placeholderRes)
                    imageView.visibility = View.VISIBLE
                } else {
                    imageView.visibility = View.GONE
                }
                return
            }
            // The view stays hidden while loading, even with a placeholder set; onSuccess shows
            // it, and onError shows it only when a placeholder exists.
            imageView.visibility = View.GONE
            // Width and height both use this value, so the requested image is square.
            val size = itemView.resources.getDimensionPixelSize(R.dimen.image_size)
            val url = ImageUrlBuilder.build(
                input = imageUrl,
                width = size,
                height = size
            )
            Picasso.get().apply {
                val callback = object : Callback {
                    override fun onSuccess() {
                        imageView.visibility = View.VISIBLE
                    }

                    override fun onError(e: Exception?) {
                        imageView.visibility = if (placeholderRes != null && placeholderRes > 0) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    }
                }
                if (placeholderRes != null && placeholderRes > 0) {
                    load(url).placeholder(placeholderRes).into(imageView, callback)
                } else {
                    load(url).into(imageView, callback)
                }
            }
        }

        fun bind(listItem: T) {
            // Holders are recycled, so a pending load for the previous item is cancelled before it
            // can fill this row's image.
            Picasso.get().cancelRequest(imageView)
            itemView.setOnClickListener {
                onItemClick(listItem)
            }
            titleView.text = listItem.title
            bindImage(listItem.imageUrl, listItem.defaultImageRes)
        }
    }
}
