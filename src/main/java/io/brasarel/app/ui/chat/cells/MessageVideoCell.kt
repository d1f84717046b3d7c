/*
 * Renders chat video-attachment messages in a RecyclerView through two cells: one for items whose
 * message is not self, one for items that are. Each cell inflates its message row and, at
 * creation, adds the video layout into the row's container. On bind, it fills the shared message
 * fields, passes the video to bindVideo and sends long presses to onLongClick. bindVideo expects
 * creation to have made the video layout the container's first child. It forwards long presses on
 * the video's inner views to the row view, so one handler serves the whole bubble.
 */
package io.brasarel.app.ui.chat.cells

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.cell.Cell
import io.brasarel.app.cell.cell
import io.brasarel.app.databinding.IncludeAttachmentVideoBinding
import io.brasarel.app.databinding.LiMessageInAttachmentBinding
import io.brasarel.app.databinding.LiMessageOutAttachmentBinding
import io.brasarel.app.ui.chat.models.MessageCell
import io.brasarel.sdk.domain.entity.Member
import io.brasarel.sdk.domain.entity.Message
import io.brasarel.sdk.domain.entity.Post

/**
 * A preview tap calls onVideoClick with true and a read-more tap calls it with false. Inner long
 * presses call performLongClick on view, which runs whatever long-click listener the caller set on
 * it; in these cells that listener calls onLongClick. Binding through getChildAt(0) needs the
 * container's first child to be the root of the video layout.
 */
internal fun bindVideo(
    view: View,
    group: ViewGroup,
    video: Post.Video,
    onVideoClick: (Post.Video, Boolean) -> Unit
) {
    val binding = IncludeAttachmentVideoBinding.bind(group.getChildAt(0))
    AttachmentBinding.VideoBinding(binding).bind(video)
    binding.preview.setOnClickListener { onVideoClick(video, true) }
    binding.preview.setOnLongClickListener { view.performLongClick() }
    binding.attachmentReadMore.setOnClickListener { onVideoClick(video, false) }
    binding.attachmentReadMore.setOnLongClickListener { view.performLongClick() }
    binding.root.setOnLongClickListener { view.performLongClick() }
    binding.text.setOnLongClickListener { view.performLongClick() }
}

private fun inMessageSocialCell(
    onUserClick: (Member) -> Unit,
    onLongClick: (RecyclerView.ViewHolder, Message) -> Unit,
    onVideoClick: (Post.Video, Boolean) -> Unit
): Cell<MessageCell> {
    return cell<MessageCell, MessageCell.Attachment.Video, LiMessageInAttachmentBinding>(LiMessageInAttachmentBinding::inflate) {
        // Incoming video messages are the ones not sent by the current user
        on { item, _, _ -> item is MessageCell.Attachment.Video && !item.item.self }
        // Inflating with attachToRoot true adds the video layout to the container, where bindVideo
        // later finds it as child 0.
        create {
            IncludeAttachmentVideoBinding.inflate(
                LayoutInflater.from(root.context), container, true
            )
        }
        // Destructuring follows the component order of MessageCell.Attachment.Video: message,
        // video, then state, whose showUser decides whether the author is shown.
        bind { vh, (message, video, state), _, _ ->
            bindAuthor(
                authorAvatar, authorName,
                message.author, state.showUser, onUserClick
            )
            bindMessage(
                root, text, published, reactions,
                message.text, message.created, message.reactions,
            )
            bindVideo(root, container, video, onVideoClick)
            // These listeners are set after bindMessage and bindVideo, so they replace any earlier
            // ones on root and text, and long presses forwarded by bindVideo end up here.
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
 * The two predicates split on self, so each video item matches exactly one cell, whatever the list
 * order.
 */
fun messageVideoCells(
    onUserClick: (Member) -> Unit,
    onLongClick: (RecyclerView.ViewHolder, Message) -> Unit,
    onVideoClick: (Post.Video, Boolean) -> Unit
) = listOf(
    inMessageSocialCell(onUserClick, onLongClick, onVideoClick),
    outMessageVideoCell(onLongClick, onVideoClick)
)

private fun outMessageVideoCell(
    onLongClick: (RecyclerView.ViewHolder, Message) -> Unit,
    onVideoClick: (Post.Video, Boolean) -> Unit
): Cell<MessageCell> {
    return cell<MessageCell, MessageCell.Attachment.Video, LiMessageOutAttachmentBinding>(LiMessageOutAttachmentBinding::inflate) {
        // Outgoing video messages are the ones sent by the current user
        on { item, _, _ -> item is MessageCell.Attachment.Video && item.item.self }
        create {
            IncludeAttachmentVideoBinding.inflate(
                LayoutInflater.from(root.context), container, true
            )
        }
        // Outgoing rows ignore state and show no author; they show read status from isSeen
        // instead.
        bind { vh, (message, video), _, _ ->
            bindMessage(
                root, text, published, reactions,
                message.text, message.created, message.reactions,
            )
            bindVideo(root, container, video, onVideoClick)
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
