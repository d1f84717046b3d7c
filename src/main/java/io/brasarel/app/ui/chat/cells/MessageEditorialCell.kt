/*
 * Renders chat messages that carry a text-post attachment, with one cell for other members'
 * messages and one for the user's own, chosen by the message's self flag. Each cell's create step
 * inflates the attachment layout into the message's container once. Bind then fills in the
 * message, author or read status, and the attachment through bindEditorial. Taps on the
 * attachment's read-more view go to onEditorialClick, and long clicks anywhere end up in
 * onLongClick with the view holder and message.
 */
package io.brasarel.app.ui.chat.cells

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.brasarel.app.cell.Cell
import io.brasarel.app.cell.cell
import io.brasarel.app.databinding.IncludeAttachmentTextBinding
import io.brasarel.app.databinding.LiMessageInAttachmentBinding
import io.brasarel.app.databinding.LiMessageOutAttachmentBinding
import io.brasarel.app.ui.chat.models.MessageCell
import io.brasarel.sdk.domain.entity.Member
import io.brasarel.sdk.domain.entity.Message
import io.brasarel.sdk.domain.entity.Post

/**
 * Incoming variant: it matches only Attachment.Text items whose item.self is false, and it is the
 * only one that shows the author.
 */
private fun inMessageEditorialCell(
    onUserClick: (Member) -> Unit,
    onLongClick: (viewHolder: RecyclerView.ViewHolder, Message) -> Unit,
    onEditorialClick: (editorialText: Post.Text) -> Unit
): Cell<MessageCell> {
    return cell<MessageCell, MessageCell.Attachment.Text, LiMessageInAttachmentBinding>(LiMessageInAttachmentBinding::inflate) {
        on { item, _, _ -> item is MessageCell.Attachment.Text && !item.item.self }

        // attachToRoot is true, so the attachment view becomes the container's first child, which
        // bindEditorial reads back on every bind.
        create {
            IncludeAttachmentTextBinding.inflate(
                LayoutInflater.from(root.context),
                container,
                true
            )
        }

        // The third destructured part is the cell state, whose showUser value decides whether the
        // author avatar and name are shown.
        bind { vh, (message, editorial, state), _, _ ->
            bindAuthor(authorAvatar, authorName, message.author, state.showUser, onUserClick)

            bindMessage(
                root,
                text,
                published,
                reactions,
                message.text,
                message.created,
                message.reactions
            )

            bindEditorial(root, container, editorial, onEditorialClick)

            // Both listeners return true to consume the event, so a long press on the text does
            // not also reach the root.
            root.setOnLongClickListener {
                onLongClick(vh, message)
                true
            }

            text.setOnLongClickListener {
                onLongClick(vh, message)
                true
            }
        }
    }
}

/**
 * Outgoing variant: its predicate requires self to be true, so each Text item matches exactly one
 * of the two cells.
 */
private fun outMessageEditorialCell(
    onLongClick: (viewHolder: RecyclerView.ViewHolder, Message) -> Unit,
    onEditorialClick: (editorialText: Post.Text) -> Unit
): Cell<MessageCell> {
    return cell<MessageCell, MessageCell.Attachment.Text, LiMessageOutAttachmentBinding>(LiMessageOutAttachmentBinding::inflate) {
        on { item, _, _ -> item is MessageCell.Attachment.Text && item.item.self }

        create {
            IncludeAttachmentTextBinding.inflate(
                LayoutInflater.from(root.context),
                container,
                true
            )
        }

        bind { vh, (message, editorial), _, _ ->
            bindMessage(
                root,
                text,
                published,
                reactions,
                message.text,
                message.created,
                message.reactions
            )

            bindEditorial(root, container, editorial, onEditorialClick)

            // Only outgoing messages show whether they have been seen.
            bindReadStatus(status, message.isSeen)

            root.setOnLongClickListener {
                onLongClick(vh, message)
                true
            }

            text.setOnLongClickListener {
                onLongClick(vh, message)
                true
            }
        }
    }
}

// Long clicks on the attachment are forwarded to the message root view.
private fun bindEditorial(
    root: View,
    container: ViewGroup,
    editorial: Post.Text,
    onPostClick: (editorialText: Post.Text) -> Unit
) {
    // This relies on create having placed the attachment view at index 0; the binding is rebuilt
    // on each bind rather than cached.
    val binding = IncludeAttachmentTextBinding.bind(container.getChildAt(0))
    AttachmentBinding.TextBinding(binding).bind(editorial)

    binding.attachmentReadMore.setOnClickListener {
        onPostClick(editorial)
    }

    // The listener returns whatever the root's long-click handling returns, which is true once
    // bind has set the root listener.
    binding.attachmentReadMore.setOnLongClickListener {
        root.performLongClick()
    }

    binding.root.setOnLongClickListener {
        root.performLongClick()
    }
}

/**
 * Both cells share the same long-click and editorial callbacks, and only the incoming one receives
 * onUserClick.
 */
fun messageEditorialCells(
    onUserClick: (Member) -> Unit,
    onLongClick: (viewHolder: RecyclerView.ViewHolder, Message) -> Unit,
    onEditorialClick: (editorialText: Post.Text) -> Unit
) = listOf(
    inMessageEditorialCell(onUserClick, onLongClick, onEditorialClick),
    outMessageEditorialCell(onLongClick, onEditorialClick)
)
