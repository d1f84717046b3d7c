/*
 * Builds the two list cells that show a chat message with an article attachment: one for messages
 * from others and one for the user's own messages. Each cell picks its items by type and the self
 * flag. At creation it inflates the article layout into the message container. At bind it fills
 * the text, time and reactions, binds the article, and sends long presses to the caller.
 * bindArticle reads the article layout back as the container's first child, so create must run
 * before bind.
 */
package io.brasarel.app.ui.chat.cells

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.cell.Cell
import io.brasarel.app.cell.cell
import io.brasarel.app.databinding.IncludeAttachmentArticleBinding
import io.brasarel.app.databinding.LiMessageInAttachmentBinding
import io.brasarel.app.databinding.LiMessageOutAttachmentBinding
import io.brasarel.app.ui.chat.models.MessageCell
import io.brasarel.sdk.domain.entity.Member
import io.brasarel.sdk.domain.entity.Message
import io.brasarel.sdk.domain.entity.Post

/**
 * The click callback gets false for a tap on the card body and true for a tap on the preview.
 */
internal fun bindArticle(
    view: View,
    group: ViewGroup,
    article: Post.Article,
    onArticleClick: (Post.Article, Boolean) -> Unit,
) {
    val binding = IncludeAttachmentArticleBinding.bind(group.getChildAt(0))

    AttachmentBinding.ArticleBinding(binding).bind(article)

    with(binding) {
        root.setOnClickListener { onArticleClick(article, false) }
        // Long presses on the card are passed to the message view, so the listener set on it in
        // bind runs.
        root.setOnLongClickListener {
            view.performLongClick()
        }

        preview.setOnClickListener { onArticleClick(article, true) }
        preview.setOnLongClickListener {
            view.performLongClick()
        }
    }
}

private fun inMessageArticleCell(
    onUserClick: (Member) -> Unit,
    onLongClick: (RecyclerView.ViewHolder, Message) -> Unit,
    onArticleClick: (Post.Article, Boolean) -> Unit,
): Cell<MessageCell> = cell<MessageCell, MessageCell.Attachment.Article, LiMessageInAttachmentBinding>(LiMessageInAttachmentBinding::inflate) {
    // Only items with self false match here; the outgoing cell takes self true, so each article
    // item matches exactly one of the two cells.
    on { item, _, _ -> item is MessageCell.Attachment.Article && !item.item.self }
    // attachToRoot is true, so the article view becomes child 0 of container, which is what
    // bindArticle reads.
    create { val root = this
        IncludeAttachmentArticleBinding.inflate(
            LayoutInflater.from(root.root.context),
            root.container,
            true,
        )
    }
    // The third part of the item holds showUser, which tells bindAuthor whether to show the
    // author.
    bind { vh, (message, article, state), _, _ ->
        bindAuthor(authorAvatar, authorName, message.author, state.showUser, onUserClick)
        bindMessage(
            rootView = root,
            textView = text,
            publishedView = published,
            reactionView = reactions,
            text = message.text,
            published = message.created,
            reactions = message.reactions,
        )
        bindArticle(root, container, article, onArticleClick)

        // Returning true marks the long press as handled.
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

/**
 * Incoming comes first in the list and outgoing second; their predicates never overlap.
 */
fun messageArticleCells(
    onUserClick: (Member) -> Unit,
    onLongClick: (RecyclerView.ViewHolder, Message) -> Unit,
    onArticleClick: (Post.Article, Boolean) -> Unit,
): List<Cell<MessageCell>> = listOf(
    inMessageArticleCell(onUserClick, onLongClick, onArticleClick),
    outMessageArticleCell(onLongClick, onArticleClick),
)

private fun outMessageArticleCell(
    onLongClick: (RecyclerView.ViewHolder, Message) -> Unit,
    onArticleClick: (Post.Article, Boolean) -> Unit,
): Cell<MessageCell> = cell<MessageCell, MessageCell.Attachment.Article, LiMessageOutAttachmentBinding>(LiMessageOutAttachmentBinding::inflate) {
    on { item, _, _ -> item is MessageCell.Attachment.Article && item.item.self }
    create { val root = this
        IncludeAttachmentArticleBinding.inflate(
            LayoutInflater.from(root.root.context),
            root.container,
            true,
        )
    }
    // Outgoing messages show no author, so the third part is skipped, and read status is shown
    // from isSeen instead.
    bind { vh, (message, article), _, _ ->
        bindMessage(
            rootView = root,
            textView = text,
            publishedView = published,
            reactionView = reactions,
            text = message.text,
            published = message.created,
            reactions = message.reactions,
        )
        bindArticle(root, container, article, onArticleClick)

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
