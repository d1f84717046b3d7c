package io.brasarel.app.ui.chat.models

/**
 * Cell types not listed here, such as non-message rows, count as not sent by the current user.
 */
val MessageCell.self: Boolean
    get() = when (this) {
        is MessageCell.Text -> item.self
        is MessageCell.Attachment.Loading -> item.self
        is MessageCell.Attachment.Text -> item.self
        is MessageCell.Attachment.Audio -> item.self
        is MessageCell.Attachment.Video -> item.self
        is MessageCell.Attachment.Gallery -> item.self
        is MessageCell.Attachment.Article -> item.self
        is MessageCell.Attachment.Social -> item.self

        else -> false
    }
