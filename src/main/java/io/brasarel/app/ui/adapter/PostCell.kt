/*
 * Binds a post entity into a card. The shared part wires the user header, reaction and comment
 * bars, inline comments and translation buttons, then passes the unpacked post, content, reactions
 * and current translation to the subclass's abstract bind. Every click goes through the cell's
 * delegate at click time, so nothing happens while it is null. Listeners capture the post from the
 * latest bind, so rebinding a recycled cell replaces them. The translation buttons are optional,
 * and their touch area is enlarged after layout.
 */
package io.brasarel.app.ui.adapter

import android.graphics.Rect
import android.view.TouchDelegate
import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import io.brasarel.app.ConfigurationImpl
import io.brasarel.app.R
import io.brasarel.app.databinding.IncludeCardBarBinding
import io.brasarel.app.databinding.IncludeUserHeaderBinding
import io.brasarel.app.ui.adapter.util.bind
import io.brasarel.app.ui.adapter.util.setComments
import io.brasarel.app.ui.adapter.util.setReactions
import io.brasarel.app.utils.isForwardingEnabled
import io.brasarel.app.utils.isNotNullOrBlank
import io.brasarel.app.utils.isSharingEnabled
import io.brasarel.app.utils.isTranslationEnabled
import io.brasarel.app.v2.ui.views.CommentsViews
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity

abstract class PostCell(
    binding: ViewBinding
) : NewsCell(binding) {

    abstract val actions: IncludeCardBarBinding

    abstract val userHeader: IncludeUserHeaderBinding

    abstract val comments: CommentsViews

    abstract val rootTranslationBtn: TextView?

    abstract val cardTranslationBtn: TextView?

    override fun bind(data: Any?) {
        // Anything that is not a PostEntity, including null, returns early and leaves the views as
        // the previous bind left them.
        val entity = data as? PostEntity ?: return
        val post = entity.post
        val content = entity.post.content
        val reactions = entity.reactions.reactions
        // A stored translation counts only if its hash equals the post's version. A stale one,
        // such as hash 3 against version 4, becomes null, so the buttons show the "show" string.
        val translation = entity.translation?.takeIf { it.hash == post.version }
        userHeader.bind(post)
        userHeader.root.setOnClickListener { v ->
            val userId = post.author?.id ?: return@setOnClickListener
            delegate?.onUserClick(v, userId)
        }
        actions.setReactions(reactions, post.options.showReactions)
        actions.setComments(post)
        actions.tvReactions.setOnClickListener { view ->
            delegate?.onReactionsClick(view, post, reactions)
        }

        actions.tvComments.setOnClickListener {
            delegate?.onCommentsClick(comments, post, null, false, false)
        }
        actions.more.setOnClickListener { view ->
            delegate?.onMoreActionsClick(view, post)
        }

        // The more button appears if at least one of forwarding, sharing or abuse reports is
        // enabled.
        actions.more.isVisible =
            post.isForwardingEnabled() ||
                    post.isSharingEnabled() ||
                    ConfigurationImpl.abuseReports.isEnabled

        // The divider shows only while the post has no comments.
        actions.divider.isVisible = post.comments.isEmpty()

        comments.setComments(post, Brasarel.isUserDemo.invoke())
        comments.onAddCommentClick = {
            delegate?.onCommentsClick(comments, post, null, true, false)
        }
        comments.onShowMoreCommentsClick = {
            delegate?.onCommentsClick(comments, post, null, false, false)
        }
        comments.onCommentReplyClick = { c ->
            delegate?.onCommentsClick(comments, post, c, true, true)
        }
        comments.onShowMoreRepliesClick = { c ->
            delegate?.onCommentsClick(comments, post, c, false, false)
        }
        comments.onCommentAuthorClick = { c ->
            delegate?.onUserClick(comments, c.author.id)
        }
        comments.onCommentLikeClick = { c ->
            delegate?.onCommentLike(comments, post, c)
        }
        comments.onCommentLongClick = { v, c ->
            delegate?.onCommentLongClick(v, c)
        }

        rootTranslationBtn?.setOnClickListener { v ->
            delegate?.onUserTranslateClick(v, post)
        }
        cardTranslationBtn?.setOnClickListener { v ->
            delegate?.onUserTranslateClick(v, post)
        }
        // The author row counts as hidden when showAuthor is off and there is no non-blank
        // headline.
        val hideAuthor = !post.options.showAuthor && !post.headline.isNotNullOrBlank()

        // At most one translation button is visible. The root one shows when the author row shows,
        // the card one when it is hidden, and neither shows when translation is disabled.
        if (hideAuthor || !post.isTranslationEnabled()) {
            rootTranslationBtn?.isGone = true
        } else {
            rootTranslationBtn?.isVisible = true
        }
        if (hideAuthor && post.isTranslationEnabled()) {
            cardTranslationBtn?.isVisible = true
        } else {
            cardTranslationBtn?.isGone = true
        }
        // The labels read "hide" only when a current translation exists and is flagged to be
        // shown.
        val isTranslationShown = translation != null && translation.show
        rootTranslationBtn?.text = itemView.context.getString(if (isTranslationShown) R.string.translation_hide else R.string.translation_show)
        cardTranslationBtn?.text = itemView.context.getString(if (isTranslationShown) R.string.translation_hide else R.string.translation_show)
        // A view holds a single touch delegate, so each call replaces whatever delegate the
        // button's parent had.
        rootTranslationBtn?.increateHitRect()
        cardTranslationBtn?.increateHitRect()

        // Subclasses render the body after the shared controls are wired, and they receive the
        // translation already filtered by version.
        bind(post, content, reactions, translation)
    }

    abstract fun bind(
        post: PostTable,
        content: PostTableContent,
        reactions: ReactionsTable.Reactions,
        translation: TranslationEntity?
    )

    // Enlarges the touch area by 50px above and below the view.
    fun View.increateHitRect() {
        // Posting defers the work until after the pending layout, so getHitRect reads real bounds
        // instead of zeros.
        post {
            val hitRect = Rect()
            this.getHitRect(hitRect)
            // The hit rect is in the parent's coordinates, which TouchDelegate expects. For
            // example, bounds from 100 to 140 become 50 to 190.
            hitRect.top -= 50;
            hitRect.bottom += 50;
            (this.parent as View).setTouchDelegate(TouchDelegate(hitRect, this))
        }
    }
}
