/*
 * Binds an item whose source ends in gif by loading it into the layout's gifImage view through the
 * app's loadImage helper.
 */
package io.brasarel.app.v2.ui.previews.gallery.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.R
import io.brasarel.app.utils.loadImage

class GifViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val containerView: View = itemView

    fun onBind(image: String) {
        containerView.findViewById<ImageView>(R.id.gifImage).loadImage(image, false, false)
    }
}
