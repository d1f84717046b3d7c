/*
 * Binds what every user message row shares. Subclasses fill the content views through the
 * two-argument bind, and this class then adds a time label that a tap shows or hides, the
 * reactions strip, and a long click that reports the last touch point. The one-argument bind is
 * final, so each subclass supplies only its content part, which gets the item's content cast to C.
 */
package io.brasarel.messaging.ui.adapter

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import io.kit.base.DateUtil
import io.brasarel.messaging.ui.adapter.events.ClickEvent
import io.brasarel.messaging.ui.adapter.vh.bind
import io.brasarel.messaging.ui.databinding.MsgReactionsBinding
import io.brasarel.messaging.ui.models.Item
import io.brasarel.messaging.ui.models.MessageContent

abstract class UserMessageVH<C : MessageContent, VB : ViewBinding>(binding: VB) : MessageVH<Item.Message, VB>(binding) {
    abstract val reactions: MsgReactionsBinding
    abstract val publishedAt: TextView
    abstract fun setState(self: Boolean, visible: Boolean)
    abstract fun bind(item: Item.Message, content: C)

    @SuppressLint("ClickableViewAccessibility")
    final override fun bind(item: Item.Message) {
        // The content must be of type C, since the cast is unchecked here.
        bind(item, item.content as C)
        // Hidden again on each bind, so a recycled row does not keep an earlier row's shown time.
        publishedAt.isVisible = false
        publishedAt.text = DateUtil.format(item.createdAt, "HH:mm")
        itemView.setOnClickListener {
            val visible = publishedAt.isVisible
            publishedAt.isVisible = visible.not()
        }
        reactions.bind(item.reactions)
        // last touch position, reported with the long click
        var x = 0
        var y = 0

        binding.root.setOnTouchListener { v, event ->
            x = event.x.toInt()
            y = event.y.toInt()
            // Returning false leaves the touch unconsumed, so the click and long click listeners
            // still fire after x and y are recorded.
            false
        }

        binding.root.setOnLongClickListener {
            click(ClickEvent.LongClick(binding.root, item.id, item.self, x, y))
            // Returning true consumes the long press, so the tap toggle for the time does not also
            // run.
            true
        }
    }
}
