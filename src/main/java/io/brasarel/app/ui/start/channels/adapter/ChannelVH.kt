/*
 * Holds a title-only channel row and reports taps as adapter positions through the bridge that the
 * adapter sets.
 */
package io.brasarel.app.ui.start.channels.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.Nordmann.R
import io.brasarel.sdk.data.entity.Channel

class ChannelVH(view: View): RecyclerView.ViewHolder(view), IChannelVH {

    val title: TextView = view.findViewById(R.id.channelNameTv)

    override var bridge: ((Int) -> Unit)? = null

    init {
        view.setOnClickListener {
            // adapterPosition can be NO_POSITION while a layout is pending, and the adapter's
            // getOrNull lookup ignores it.
            bridge?.invoke(adapterPosition)
        }
    }

    override fun bind(item: Channel) {
        title.text = item.title
    }
}
