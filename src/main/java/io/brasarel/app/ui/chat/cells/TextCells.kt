/*
 * Builds the two list cells that render text chat messages: one for messages from other members
 * and one for the user's own, chosen by the message's self flag. Both cells pass through
 * bindMessage for the text, a hidden-by-default timestamp and the reaction counts. The incoming
 * cell also binds the author's name and avatar, and the outgoing cell binds a seen or sent icon.
 * userMessages returns both cells together, so the list can match each item to one of them.
 */
package io.brasarel.app.ui.chat.cells

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import io.kit.base.LinkUtil
import io.kit.base.glide.loadCircleAvatar
import io.kit.uimessages.utils.DateUtil
import io.kit.uimessages.utils.fromHtml
import io.brasarel.app.R
import io.brasarel.app.cell.Cell
import io.brasarel.app.cell.cell
import io.brasarel.app.databinding.IncludeMessageSmilesBinding
import io.brasarel.app.databinding.LiMessageInTextBinding
import io.brasarel.app.databinding.LiMessageOutTextBinding
import io.brasarel.app.ui.chat.models.MessageCell
import io.brasarel.sdk.domain.entity.Member
import io.brasarel.sdk.domain.entity.Message
import java.util.Date

/**
 * When showUser is false, the name becomes gone but the avatar becomes only invisible, so the
 * avatar still takes up its layout space. Taps on either view pass the same author to onClick.
 */
fun bindAuthor(
    avatar: ImageView,
    name: TextView,
    author: Member,
    showUser: Boolean,
    onClick: (Member) -> Unit,
) {
    name.text = author.name
    name.isVisible = showUser
    name.setOnClickListener { onClick.invoke(author) }

    avatar.loadCircleAvatar(author.name, author.avatar, true)
    avatar.isInvisible = !showUser
    avatar.setOnClickListener { onClick.invoke(author) }
}

fun bindMessage(
    rootView: View,
    textView: TextView,
    publishedView: TextView,
    reactionView: IncludeMessageSmilesBinding,
    text: String,
    published: Date,
    reactions: Message.Reactions,
) {
    val richText = text.fromHtml(false)
    textView.text = richText
    // Checks the converted text rather than the raw string, so markup that renders to nothing also
    // hides the view.
    textView.isVisible = textView.text.isNotBlank()

    publishedView.text = DateUtil.format(published, "HH:mm")
    // Each bind resets the timestamp to hidden, so a recycled view never keeps a time that was
    // toggled on for an earlier item.
    publishedView.isGone = true

    // Tapping the message toggles its timestamp.
    rootView.setOnClickListener {
        val isVisible = publishedView.isVisible
        // Sets gone to the current visibility: a visible timestamp becomes gone, and a gone one
        // becomes visible.
        publishedView.isGone = isVisible
    }

    textView.apply {
        movementMethod = LinkUtil.movementMethod
        LinkUtil.applyAll(this)
    }
    reactionView.bind(
        reactions.like,
        reactions.love,
        reactions.haha,
        reactions.wow,
        reactions.sad,
        reactions.angry,
        true,
    )
}

fun bindReadStatus(
    icon: ImageView,
    seen: Boolean
) {
    // true selects the seen drawable and false the sent drawable.
    val resId = when (seen) {
        true -> R.drawable.messaging_state_seen
        false -> R.drawable.messaging_state_sent
    }
    icon.setImageResource(resId)
}

private fun inTextMessageCell(
    onUserClick: (Member) -> Unit,
    onLongClick: (RecyclerView.ViewHolder, Message) -> Unit,
): Cell<MessageCell> {
    return cell<MessageCell, MessageCell.Text, LiMessageInTextBinding>(LiMessageInTextBinding::inflate) {
        // Matches only Text items that the user did not send; the outgoing cell matches the self
        // case, so each Text item fits exactly one of the two cells.
        on { message, _, _ ->
            message is MessageCell.Text && !message.item.self
        }

        // Destructures the item into the message and its state; only state.showUser is read here.
        bind { vh, (message, state), _, _ ->
            val avatar = authorAvatar
            val name = authorName
            bindAuthor(avatar, name, message.author, state.showUser, onUserClick)

            val container = root
            val text = text
            val published = published
            val reactions = reactions
            bindMessage(container, text, published, reactions, message.text, message.created, message.reactions)

            // The text view gets its own listener as well as the root. Returning true consumes the
            // long press.
            container.setOnLongClickListener { onLongClick(vh, message); true }
            text.setOnLongClickListener { onLongClick(vh, message); true }
        }
    }
}

private fun outTextMessageCell(
    onLongClick: (RecyclerView.ViewHolder, Message) -> Unit,
): Cell<MessageCell> {
    return cell<MessageCell, MessageCell.Text, LiMessageOutTextBinding>(LiMessageOutTextBinding::inflate) {
        on { message, _, _ ->
            message is MessageCell.Text && message.item.self
        }

        // Only the message is destructured, because own messages show no author.
        bind { vh, (message), _, _ ->
            val container = root
            val text = text
            val published = published
            val reactions = reactions
            bindMessage(container, text, published, reactions, message.text, message.created, message.reactions)

            val status = status
            bindReadStatus(status, message.isSeen)

            container.setOnLongClickListener { onLongClick(vh, message); true }
            text.setOnLongClickListener { onLongClick(vh, message); true }
        }
    }
}

fun userMessages(
    onUserClick: (Member) -> Unit,
    onLongClick: (RecyclerView.ViewHolder, Message) -> Unit,
): List<Cell<MessageCell>> {
    // The two match predicates never overlap, so the order of this list does not change which cell
    // binds an item.
    return listOf(
        inTextMessageCell(onUserClick, onLongClick),
        outTextMessageCell(onLongClick)
    )
}
