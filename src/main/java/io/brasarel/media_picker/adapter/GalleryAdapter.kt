/*
 * Shows a replaceable list of IMedia items, choosing an image or video row layout for each item
 * and reporting taps through the block callback. setData copies the given list into the internal
 * one and redraws every row. getItemViewType and onCreateViewHolder must agree on the two type
 * constants.
 */
package io.brasarel.media_picker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evtaza.media_picker.R

import io.brasarel.media_picker.IMedia

class GalleryAdapter(
    val block: (IMedia) -> Unit,
) : RecyclerView.Adapter<AbstractGalleryVH>() {

    companion object {
        private const val TYPE_IMAGE = 0
        private const val TYPE_VIDEO = 1
    }

    private val data: MutableList<IMedia> = mutableListOf()

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int {
        // This when is used as a value, so it must cover every IMedia case; here that is Image and
        // Video, with no else branch.
        return when(data[position]) {
            is IMedia.Image -> TYPE_IMAGE
            is IMedia.Video -> TYPE_VIDEO
        }
    }

    fun setData(data: List<IMedia>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: AbstractGalleryVH, position: Int) {
        val item = data[position]
        holder.bind(item)
        holder.itemView.setOnClickListener {
            // The item is looked up again with the position captured at bind time, at the moment
            // of the tap.
            block.invoke(data[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractGalleryVH {
        val inflate = { layoutId: Int ->
            LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        }
        return when(viewType) {
            TYPE_IMAGE -> ImageViewHolder(inflate.invoke(R.layout.mp_gallery_item_image))
            TYPE_VIDEO -> VideoViewHolder(inflate.invoke(R.layout.mp_gallery_item_video))
            else -> throw IllegalStateException("Unknown view type")
        }
    }
}
