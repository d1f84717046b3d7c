/*
 * Binds an incoming message row with the sender's name and avatar, HTML text with clickable links,
 * and an attachment area drawn by a delegate from the factory. Clicks on links, the name, the
 * avatar and inside the delegate all reach the holder's click as ClickEvent values. setState
 * decides whether the name and the avatar show for this row.
 */
package io.brasarel.messaging.ui.adapter.vh

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import io.kit.base.LinkUtil
import io.brasarel.messaging.ui.adapter.UserMessageVH
import io.brasarel.messaging.ui.adapter.events.ClickEvent
import io.brasarel.messaging.ui.adapter.vh.attachments.AttachmentDelegate
import io.brasarel.messaging.ui.databinding.MsgItemInMessageBinding
import io.brasarel.messaging.ui.databinding.MsgReactionsBinding
import io.brasarel.messaging.ui.li
import io.brasarel.messaging.ui.loadUserAvatar
import io.brasarel.messaging.ui.models.Item
import io.brasarel.messaging.ui.models.MessageContent
import io.brasarel.messaging.ui.onClick

internal class InTextMessageVH<T : MessageContent>(parent: ViewGroup, factory: (ViewGroup) -> AttachmentDelegate<T>) :
    UserMessageVH<T, MsgItemInMessageBinding>(MsgItemInMessageBinding.inflate(parent.li, parent, false)) {

    /**
     * The factory is given the attachment container, and the delegate it returns is built once per
     * holder and reused on every bind.
     */
    private val delegate = factory(binding.attachmentContainer)

    init {
        // Forwards the delegate's events into this holder's click, so attachments share one click
        // path with the text.
        delegate.click = { event -> click(event) }
    }

    override fun bind(message: Item.Message, content: T) {
        binding.userName.text = message.createdBy.name
        binding.userAvatar.loadUserAvatar(message.createdBy.name, message.createdBy.avatar)
        binding.text.setText(message.message?.fromHtml(), true)
        // A tapped link becomes OnUserClick with the link's value rather than the sender's id.
        LinkUtil.applyAll(binding.text) {
            click(ClickEvent.ShortClickEvent.OnUserClick(it))
        }
        binding.text.onClick { }
        delegate.bind(content)
        binding.userName.setOnClickListener {
            // The name and the avatar report the sender's id, in contrast to the text links.
            click(ClickEvent.ShortClickEvent.OnUserClick(message.createdBy.id))
        }
        binding.userAvatar.setOnClickListener {
            click(ClickEvent.ShortClickEvent.OnUserClick(message.createdBy.id))
        }
    }

    override val publishedAt: TextView = binding.published
    override fun setState(showName: Boolean, showAvatar: Boolean) {
        // INVISIBLE keeps the avatar's space, so rows without an avatar stay aligned with the rows
        // that show one.
        binding.userAvatar.visibility = if (showAvatar) View.VISIBLE else View.INVISIBLE
        binding.userName.visibility = if (showName) View.VISIBLE else View.GONE
    }

    override val reactions: MsgReactionsBinding = binding.reactions
}
