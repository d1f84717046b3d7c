/*
 * Binds a still-image item: Glide fetches the source as a file and delivers it into the target
 * exposed by the layout's ScalingImageView.
 */
package io.brasarel.app.v2.ui.previews.gallery.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.brasarel.app.R
import io.brasarel.app.views.ScalingImageView

class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val containerView: View = itemView

    fun onBind(image: String) {
        containerView.findViewById<ScalingImageView>(R.id.scalableImage).also {
            Glide.with(itemView.context)
                    .asFile()
                    .load(image)
                    .into(it.target)
        }
    }
}
