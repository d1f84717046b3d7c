/*
 * Renders one comment row: circular avatar, bold author name followed by the message with links
 * applied, relative time, a pluralised like count and a like icon showing the viewer's own
 * reaction. The adapter calls bind, setLevel and setLoggedIn for each position. bind re-attaches
 * listeners that capture the current comment, while the callback fields are read only at click
 * time, so they can be swapped or cleared without rebinding.
 */
package io.brasarel.app.v2.presentation.ui.comments

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.kit.base.LinkUtil
import io.kit.base.glide.loadCircleAvatar
import io.brasarel.app.R
import io.brasarel.app.utils.DateFormatter
import io.brasarel.app.utils.spannable
import io.brasarel.app.utils.android.getDpI
import io.brasarel.app.v2.entities.comments.Comment
import io.brasarel.app.v2.entities.reactions.Emojis
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_comment.*

class CommentViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    var onReplyClick: ((Comment) -> Unit)? = null
    var onLikeClick: ((Comment) -> Unit)? = null
    var onUserClick: ((Comment) -> Unit)? = null

    private fun setupClickers(comment: Comment) {
        imLike.setOnClickListener { onLikeClick?.invoke(comment) }
        imAvatar?.setOnClickListener { onUserClick?.invoke(comment) }
        tvReply?.setOnClickListener { onReplyClick?.invoke(comment) }
    }

    fun bind(comment: Comment) {
        imAvatar.loadCircleAvatar(comment.author.name, comment.author.avatar, true)
        tvComment.text = spannable {
            bold(comment.author.name)
            space()
            text(comment.message)
        }
        LinkUtil.applyAll(tvComment)

        tvTime.text = DateFormatter.formatRelativeTime(itemView.context, comment.createdAt)
        // The like count is passed twice: once to pick the plural form, once as the format
        // argument.
        tvLikes.text = itemView.context.resources.getQuantityString(R.plurals.comments_likes, comment.reactions.like, comment.reactions.like)
        imLike.setImageResource(if (comment.reactions.own == Emojis.Like) R.drawable.ic_comment_thumb_up_checked else R.drawable.ic_comment_thumb_up_unchecked)
        setupClickers(comment)
    }

    fun setLevel(level: Int) {
        // Only the start padding changes, 32 dp per level; level 0 resets it to zero, which
        // matters because holders are recycled.
        itemView.setPadding(level * 32.getDpI(), itemView.paddingTop, itemView.paddingRight, itemView.paddingBottom)
    }

    fun setLoggedIn(isLoggedIn: Boolean) {
        imLike.visibility = if (isLoggedIn) View.VISIBLE else View.GONE
        tvReply.visibility = if (isLoggedIn) View.VISIBLE else View.GONE
    }

}
