/*
 * Shows a list of image source strings in a RecyclerView, using one of two view holders per item.
 * Sources ending in "gif" get a GifViewHolder, and every other source gets an ImageViewHolder.
 * getItemViewType picks the type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder passes the source string to the holder.
 */
package io.brasarel.app.v2.ui.previews.gallery.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.R

class GalleryAdapter(
        private val images: List<String>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_IMAGE = 0
        const val TYPE_GIF = 1
    }

    override fun getItemCount(): Int = images.size

    override fun getItemViewType(position: Int): Int {
        // The check is case-sensitive and looks only at the end of the string, so "a.GIF" becomes
        // TYPE_IMAGE.
        return if (images[position].endsWith("gif")) {
            TYPE_GIF
        } else {
            TYPE_IMAGE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ImageViewHolder -> holder.onBind(images[position])
            is GifViewHolder -> holder.onBind(images[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        fun layout(@LayoutRes layout: Int): View {
            return inflater.inflate(layout, parent, false)
        }

        return when (viewType) {
            TYPE_IMAGE -> ImageViewHolder(layout(R.layout.item_gallery_image)).apply {
                // Holders are marked not recyclable, so RecyclerView does not reuse them for other
                // positions.
                setIsRecyclable(false)
            }
            TYPE_GIF -> GifViewHolder(layout(R.layout.item_gallery_gif)).apply {
                setIsRecyclable(false)
            }
            else -> error("Unknown view type")
        }
    }

}
