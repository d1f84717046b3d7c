/*
 * Shows channels in a RecyclerView, always inflating the item layout with an image, and passes
 * taps to an optional callback. Each holder gets a position callback only while it is attached to
 * the window. The adapter resolves that position against its own copy of the data, and setData
 * replaces the copy and redraws every row.
 */
package io.brasarel.app.ui.start.channels.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.R
import io.brasarel.sdk.data.entity.Channel

class ChannelAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var clicler: ((Channel) -> Unit)? = null

    private val mData = ArrayList<Channel>()

    private fun onItemClick(position: Int) {
        // Out-of-range positions, such as NO_POSITION (-1) while a layout is pending, give null,
        // so the method returns without calling clicler.
        clicler?.invoke(mData.getOrNull(position) ?: return)
    }

    override fun getItemCount(): Int = mData.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mData[position]
        (holder as? IChannelVH)?.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return ChannelWithImageVH(LayoutInflater.from(context).inflate(R.layout.list_item_start_channel_with_image, parent, false))
    }

    /**
     * The bridge is set on attach and cleared on detach, so a holder off screen has no path back
     * into the adapter.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as? IChannelVH)?.bridge = this::onItemClick
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as? IChannelVH)?.bridge = null
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: List<Channel>) {
        // The items are copied into mData, so later changes to the caller's list do not show until
        // setData is called again.
        mData.clear()
        mData.addAll(data)

        notifyDataSetChanged()
    }
}
