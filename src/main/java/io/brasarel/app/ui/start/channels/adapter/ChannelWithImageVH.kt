/*
 * Binds a channel row with a title and an icon, and hides the icon when the channel has no image
 * URL. Taps are reported as adapter positions through the bridge that the adapter sets on attach.
 */
package io.brasarel.app.ui.start.channels.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.Nordmann.R
import io.brasarel.app.v2.utils.dimensionRatio
import io.brasarel.app.v2.utils.loadImage
import io.brasarel.sdk.data.entity.Channel

class ChannelWithImageVH(view: View): RecyclerView.ViewHolder(view), IChannelVH {

    val title: TextView = view.findViewById(R.id.channelName)
    val image: ImageView = view.findViewById(R.id.channelIcon)

    override var bridge: ((Int) -> Unit)? = null

    init {
        view.setOnClickListener {
            bridge?.invoke(adapterPosition)
        }
    }

    override fun bind(item: Channel) {
        title.text = item.title

        image.dimensionRatio(1, 1)
        // Holders are reused, so the drawable is cleared to stop an earlier channel's icon from
        // staying in the hidden view.
        if (item.image?.url == null) {
            image.setImageDrawable(null)
            image.isGone = true
        } else {
            image.loadImage {
                url = item.image?.url
            }
            // The icon is made visible again because a reused holder may have been hidden by an
            // earlier channel without an image.
            image.isVisible = true
        }
    }
}
