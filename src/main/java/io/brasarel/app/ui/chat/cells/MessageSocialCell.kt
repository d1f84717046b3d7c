/*
 * Builds the two list cells that show chat messages carrying a social post attachment: one for
 * other members' messages and one for the user's own, chosen by the item's self flag. Each cell
 * inflates the social attachment layout into its container once at creation. On every bind it
 * fills the message fields, binds the attachment through bindSocial, and routes long clicks to
 * onLongClick.
 */
package io.brasarel.app.ui.chat.cells

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.cell.Cell
import io.brasarel.app.cell.cell
import io.brasarel.app.databinding.IncludeAttachmentSocialBinding
import io.brasarel.app.databinding.LiMessageInAttachmentBinding
import io.brasarel.app.databinding.LiMessageOutAttachmentBinding
import io.brasarel.app.ui.chat.models.MessageCell
import io.brasarel.sdk.domain.entity.Member
import io.brasarel.sdk.domain.entity.Message
import io.brasarel.sdk.domain.entity.Post

// Binds the social attachment inflated into the container; long clicks are forwarded to the message root.
private fun bindSocial(
    root: View,
    container: ViewGroup,
    social: Post.Social,
    onSocialClick: (Post.Social, Boolean) -> Unit,
) {
    // Assumes the attachment view is child 0 of the container, which holds because create inflates
    // it there with attachToRoot set to true.
    val binding = IncludeAttachmentSocialBinding.bind(container.getChildAt(0))
    AttachmentBinding.SocialBinding(binding).bind(social)
    // The Boolean tells the callback which part was tapped: true for the quote image, false for
    // the rest of the card.
    binding.quoteImage.setOnClickListener { onSocialClick(social, true) }
    // Delegating to the message root runs the root's long-click listener, which bind sets to call
    // onLongClick. A long press on the attachment therefore acts like one on the message.
    binding.quoteImage.setOnLongClickListener { root.performLongClick() }
    binding.root.setOnClickListener { onSocialClick(social, false) }
    binding.root.setOnLongClickListener { root.performLongClick() }
}

private fun inMessageSocialCell(
    onUserClick: (Member) -> Unit,
    onLongClick: (RecyclerView.ViewHolder, Message) -> Unit,
    onSocialClick: (Post.Social, Boolean) -> Unit,
): Cell<MessageCell> {
    return cell<MessageCell, MessageCell.Attachment.Social, LiMessageInAttachmentBinding>(LiMessageInAttachmentBinding::inflate) {
        // Matches only incoming messages (self is false); outMessageSocialCell takes the self
        // ones, so each Social item matches exactly one of the two cells.
        on { item, _, _ -> item is MessageCell.Attachment.Social && !item.item.self }
        // Runs once per view holder, so later binds reuse the inflated attachment instead of
        // adding another child.
        create { val root = this
            IncludeAttachmentSocialBinding.inflate(
                LayoutInflater.from(root.root.context),
                root.container,
                true,
            )
        }
        // state.showUser decides whether the author avatar and name are shown for this item.
        bind { vh, (message, social, state): MessageCell.Attachment.Social, _, _ ->
            bindAuthor(authorAvatar, authorName, message.author, state.showUser, onUserClick)
            bindMessage(
                root,
                text,
                published,
                reactions,
                message.text,
                message.created,
                message.reactions,
            )
            bindSocial(root, container, social, onSocialClick)
            // Returning true consumes the long press. The text view gets the same listener so a
            // press on the text also reaches onLongClick.
            root.setOnLongClickListener { onLongClick(vh, message); true }
            text.setOnLongClickListener { onLongClick(vh, message); true }
        }
    }
}

private fun outMessageSocialCell(
    onLongClick: (RecyclerView.ViewHolder, Message) -> Unit,
    onSocialClick: (Post.Social, Boolean) -> Unit,
): Cell<MessageCell> {
    return cell<MessageCell, MessageCell.Attachment.Social, LiMessageOutAttachmentBinding>(LiMessageOutAttachmentBinding::inflate) {
        on { item, _, _ -> item is MessageCell.Attachment.Social && item.item.self }
        create { val root = this
            IncludeAttachmentSocialBinding.inflate(
                LayoutInflater.from(root.root.context),
                root.container,
                true,
            )
        }
        // Outgoing messages skip the author row and show a read status instead.
        bind { vh, (message, social): MessageCell.Attachment.Social, _, _ ->
            bindMessage(
                root,
                text,
                published,
                reactions,
                message.text,
                message.created,
                message.reactions,
            )
            bindSocial(root, container, social, onSocialClick)
            bindReadStatus(status, message.isSeen)
            root.setOnLongClickListener { onLongClick(vh, message); true }
            text.setOnLongClickListener { onLongClick(vh, message); true }
        }
    }
}


/**
 * Both cells are returned together because each one rejects the other's items.
 */
fun messageSocialCells(
    onUserClick: (Member) -> Unit,
    onLongClick: (RecyclerView.ViewHolder, Message) -> Unit,
    onSocialClick: (Post.Social, Boolean) -> Unit,
): List<Cell<MessageCell>> {
    return listOf(
        inMessageSocialCell(onUserClick, onLongClick, onSocialClick),
        outMessageSocialCell(onLongClick, onSocialClick),
    )
}
