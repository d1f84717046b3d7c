/*
 * Builds the two chat-list cells that show a gallery attachment: one for other members' messages
 * and one for the user's own. Each cell inflates the gallery layout into its container once, at
 * creation. On bind it fills the message parts and the gallery, and sends long clicks to the
 * caller's handler. bindGallery finds that layout again as the container's first child, so create
 * must run before any bind.
 */
package io.brasarel.app.ui.chat.cells

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.cell.Cell
import io.brasarel.app.cell.cell
import io.brasarel.app.databinding.IncludeAttachmentGalleryBinding
import io.brasarel.app.databinding.LiMessageInAttachmentBinding
import io.brasarel.app.databinding.LiMessageOutAttachmentBinding
import io.brasarel.app.ui.chat.models.MessageCell
import io.brasarel.sdk.domain.entity.Member
import io.brasarel.sdk.domain.entity.Message
import io.brasarel.sdk.domain.entity.Post

private fun inMessageGalleryCell(
    onUserClick: (Member) -> Unit,
    onLongClick: (RecyclerView.ViewHolder, Message) -> Unit,
    onGalleryClick: (Post.Gallery, isPreview: Boolean) -> Unit
): Cell<MessageCell> = cell<MessageCell, MessageCell.Attachment.Gallery, LiMessageInAttachmentBinding>(LiMessageInAttachmentBinding::inflate) {
    // The incoming cell takes only gallery items whose message is not self, and the outgoing cell
    // takes only self ones, so a gallery item matches one cell.
    on { item, _, _ -> item is MessageCell.Attachment.Gallery && !item.item.self }
    create { val root = this
        // Passing true attaches the gallery view to the container, where bindGallery reads it back
        // with getChildAt(0).
        IncludeAttachmentGalleryBinding.inflate(LayoutInflater.from(root.root.context), root.container, true)
    }
    bind { vh, (message, gallery, state), _, _ ->
        bindAuthor(authorAvatar, authorName, message.author, state.showUser, onUserClick)
        bindMessage(root, text, published, reactions, message.text, message.created, message.reactions)
        bindGallery(root, container, gallery, onGalleryClick)

        // Returning true consumes the long click, and the handler gets the view holder with the
        // message.
        root.setOnLongClickListener { onLongClick(vh, message); true }
        text.setOnLongClickListener { onLongClick(vh, message); true }
    }
}

private fun outMessageGalleryCell(
    onLongClick: (RecyclerView.ViewHolder, Message) -> Unit,
    onGalleryClick: (Post.Gallery, isPreview: Boolean) -> Unit
): Cell<MessageCell> = cell<MessageCell, MessageCell.Attachment.Gallery, LiMessageOutAttachmentBinding>(LiMessageOutAttachmentBinding::inflate) {
    on { item, _, _ -> item is MessageCell.Attachment.Gallery && item.item.self }
    create { val root = this
        IncludeAttachmentGalleryBinding.inflate(LayoutInflater.from(root.root.context), root.container, true)
    }
    // The outgoing cell ignores the state part and shows no author; it shows read status instead.
    bind { vh, (message, gallery), _, _ ->
        bindMessage(root, text, published, reactions, message.text, message.created, message.reactions)
        bindGallery(root, container, gallery, onGalleryClick)
        bindReadStatus(status, message.isSeen)

        root.setOnLongClickListener { onLongClick(vh, message); true }
        text.setOnLongClickListener { onLongClick(vh, message); true }
    }
}

/**
 * Incoming cell first, then outgoing.
 */
fun messageGalleryCells(
    onUserClick: (Member) -> Unit,
    onLongClick: (RecyclerView.ViewHolder, Message) -> Unit,
    onGalleryClick: (Post.Gallery, isPreview: Boolean) -> Unit
): List<Cell<MessageCell>> = listOf(
    inMessageGalleryCell(onUserClick, onLongClick, onGalleryClick),
    outMessageGalleryCell(onLongClick, onGalleryClick),
)

// Binds the gallery view inflated into the container; long clicks are forwarded to the message root.
private fun bindGallery(
    root: View,
    container: ViewGroup,
    gallery: Post.Gallery,
    onGalleryClick: (Post.Gallery, isPreview: Boolean) -> Unit
) {
    val binding = IncludeAttachmentGalleryBinding.bind(container.getChildAt(0))
    AttachmentBinding.GalleryBinding(binding).bind(gallery)
    // Read-more reports isPreview false and the preview reports true, so one handler can tell the
    // two taps apart.
    binding.attachmentReadMore.setOnClickListener { onGalleryClick(gallery, false) }
    // Gallery long clicks replay on the message root, so they reach the onLongClick set in bind.
    binding.attachmentReadMore.setOnLongClickListener { root.performLongClick() }
    binding.preview.setOnClickListener { onGalleryClick(gallery, true) }
    binding.preview.setOnLongClickListener { root.performLongClick() }
    binding.text.setOnLongClickListener { root.performLongClick() }
    binding.root.setOnLongClickListener { root.performLongClick() }
}
