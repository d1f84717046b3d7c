/*
 * Binds an outgoing message row with HTML text, clickable links, a seen or sent status icon, and
 * an attachment area drawn by a delegate from the factory. Link and delegate clicks are forwarded
 * to click as ClickEvent values. setState does nothing, because this layout has no name or avatar.
 */
package io.brasarel.messaging.ui.adapter.vh

import android.view.ViewGroup
import android.widget.TextView
import io.kit.base.LinkUtil
import io.brasarel.messaging.ui.R
import io.brasarel.messaging.ui.adapter.UserMessageVH
import io.brasarel.messaging.ui.adapter.events.ClickEvent
import io.brasarel.messaging.ui.adapter.vh.attachments.AttachmentDelegate
import io.brasarel.messaging.ui.databinding.MsgItemOutMessageBinding
import io.brasarel.messaging.ui.databinding.MsgReactionsBinding
import io.brasarel.messaging.ui.li
import io.brasarel.messaging.ui.models.Item
import io.brasarel.messaging.ui.models.MessageContent
import io.brasarel.messaging.ui.onClick

class OutTextMessageVH<T : MessageContent>(parent: ViewGroup, factory: (ViewGroup) -> AttachmentDelegate<T>) :
    UserMessageVH<T, MsgItemOutMessageBinding>(MsgItemOutMessageBinding.inflate(parent.li, parent, false)) {

    /**
     * Built once per holder inside the attachment container and reused on every bind.
     */
    private val delegate = factory(binding.attachmentContainer)

    init {
        // Routes the attachment events into this holder's click.
        delegate.click = { event -> click(event) }
    }

    override fun bind(message: Item.Message, content: T) {
        binding.text.setText(message.message?.fromHtml(), true)
        // A tapped link is reported as OnUserClick with the link's value.
        LinkUtil.applyAll(binding.text) { click(ClickEvent.ShortClickEvent.OnUserClick(it)) }
        binding.text.onClick { }
        // isSeen true shows the received icon; any other value shows the sent icon.
        binding.msgStatus.setImageResource(
            if (message.isSeen) R.drawable.msg_status_received else R.drawable.msg_status_sent
        )
        delegate.bind(content)
    }

    // Outgoing messages show neither the sender's name nor the avatar.
    override fun setState(showName: Boolean, showAvatar: Boolean) {
    }

    override val publishedAt: TextView = binding.published

    override val reactions: MsgReactionsBinding = binding.reactions
}
