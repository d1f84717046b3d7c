/*
 * Base row holder that keeps its view binding, holds a click callback the adapter can replace, and
 * leaves binding a typed item to subclasses.
 */
package io.brasarel.messaging.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import io.brasarel.messaging.ui.adapter.events.ClickEvent
import io.brasarel.messaging.ui.models.Item

abstract class MessageVH<I : Item, VB : ViewBinding>(protected val binding: VB) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Defaults to doing nothing until a handler is assigned.
     */
    var click: (ClickEvent) -> Unit = {}

    abstract fun bind(item: I)
}
