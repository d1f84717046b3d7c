/*
 * Compares channels for list diffing: equal ids mean the same item, full equality means unchanged
 * content, and moves are detected.
 */
package io.brasarel.app.v2.presentation.ui.main.channels

import com.evtaza.cycler.Cycler

import io.brasarel.sdk.data.entity.Channel

val channelComparator = object : Cycler.ItemComparator<Channel> {
    override fun isItemSame(old: Channel, new: Channel) = old.id == new.id
    override fun isItemContentSame(old: Channel, new: Channel) = old == new
    override fun detectMoves() = true
}
