/*
 * Builds two recycler cells for attachment messages that are still loading: one for incoming
 * messages and one for outgoing ones. The cell is chosen by whether the wrapped message is the
 * user's own. Each cell inflates its message layout and, at creation, nests an empty-attachment
 * placeholder inside its container. On bind it fills text, time and reactions, and it wires long
 * presses on both the row and the text to the same callback.
 */
package io.brasarel.app.ui.chat.cells

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.cell.Cell
import io.brasarel.app.cell.cell
import io.brasarel.app.databinding.IncludeAttachmentNoneBinding
import io.brasarel.app.databinding.LiMessageInAttachmentBinding
import io.brasarel.app.databinding.LiMessageOutAttachmentBinding
import io.brasarel.app.ui.chat.models.MessageCell
import io.brasarel.sdk.domain.entity.Member
import io.brasarel.sdk.domain.entity.Message

/**
 * The incoming cell comes first, and only it receives onUserClick, because outgoing rows draw no
 * author.
 */
fun messageLoadingCells(
    onUserClick: (Member) -> Unit,
    onLongClick: (RecyclerView.ViewHolder, Message) -> Unit,
): List<Cell<MessageCell>> {
    return listOf(
        inCell(onUserClick, onLongClick),
        outCell(onLongClick),
    )
}

private fun inCell(
    onUserClick: (Member) -> Unit,
    onLongClick: (RecyclerView.ViewHolder, Message) -> Unit,
): Cell<MessageCell> {
    return cell<MessageCell, MessageCell.Attachment.Loading, LiMessageInAttachmentBinding>(LiMessageInAttachmentBinding::inflate) {
        // Matches Loading attachments whose message is not self; the outgoing cell takes the self
        // case, so exactly one of the two claims any such item.
        on { item, _, _ ->
            item is MessageCell.Attachment.Loading &&
                item.item.self.not()
        }

        create { val root = this
            // Passing true attaches the placeholder to container once per view holder at creation,
            // not on every bind.
            IncludeAttachmentNoneBinding.inflate(
                LayoutInflater.from(root.root.context),
                root.container,
                true,
            ).also { inner ->
                inner.root.clipChildren = true
                inner.root.clipToOutline = true
            }
        }

        // The item destructures into message and display state; state.showUser decides whether the
        // author avatar and name are shown.
        bind { vh, (msg, state), _, _ ->
            bindAuthor(authorAvatar, authorName, msg.author, state.showUser, onUserClick)
            bindMessage(root, text, published, reactions, msg.text, msg.created, msg.reactions)

            // The listeners are set again on every bind, so each captures the currently bound
            // message rather than one from a recycled row.
            root.setOnLongClickListener {
                onLongClick(vh, msg)
                // Returning true consumes the long press.
                true
            }
            text.setOnLongClickListener {
                onLongClick(vh, msg)
                true
            }
        }
    }
}

private fun outCell(
    onLongClick: (RecyclerView.ViewHolder, Message) -> Unit,
): Cell<MessageCell> {
    return cell<MessageCell, MessageCell.Attachment.Loading, LiMessageOutAttachmentBinding>(LiMessageOutAttachmentBinding::inflate) {
        on { item, _, _ ->
            item is MessageCell.Attachment.Loading &&
                item.item.self
        }

        create { val root = this
            IncludeAttachmentNoneBinding.inflate(
                LayoutInflater.from(root.root.context),
                root.container,
                true,
            ).also { inner ->
                inner.root.clipChildren = true
                inner.root.clipToOutline = true
            }
        }

        // Only the message is destructured; outgoing rows ignore the state and show read status
        // instead of an author.
        bind { vh, (msg), _, _ ->
            bindMessage(root, text, published, reactions, msg.text, msg.created, msg.reactions)
            bindReadStatus(status, msg.isSeen)

            root.setOnLongClickListener {
                onLongClick(vh, msg)
                true
            }
            text.setOnLongClickListener {
                onLongClick(vh, msg)
                true
            }
        }
    }
}
