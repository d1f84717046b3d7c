/*
 * Base for gallery holders, so GalleryAdapter can bind any IMedia through one call.
 */
package io.brasarel.media_picker.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import io.brasarel.media_picker.IMedia

abstract class AbstractGalleryVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: IMedia)

}
