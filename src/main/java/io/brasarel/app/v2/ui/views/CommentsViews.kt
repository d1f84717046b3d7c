/*
 * Renders a compact preview of a post's comment thread: the first top-level comment, up to two of
 * its direct replies, and one footer action. setComments chooses which comments appear and what
 * the footer does, then calls bind once per visible row. bind fills a single row and routes its
 * taps to the public callback properties. setComments stores isDemo before any bind call, because
 * bind reads it to hide the like and reply buttons.
 */
package io.brasarel.app.v2.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.text.bold
import androidx.core.text.buildSpannedString
import io.kit.base.LinkUtil
import io.kit.base.glide.loadCircleAvatar
import io.brasarel.app.R
import io.brasarel.app.databinding.NewsCardCommentBinding
import io.brasarel.app.databinding.NewsCardCommentsBinding
import io.brasarel.app.utils.DateFormatter
import io.kit.base.dpI
import io.brasarel.app.v2.utils.applyPaddings
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTable.PostComment
import kotlin.jvm.JvmOverloads

class CommentsViews @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Callbacks default to no-ops. Listeners read these properties at tap time, so a callback
     * assigned after setComments still takes effect.
     */
    var onCommentAuthorClick: (PostComment) -> Unit = {}
    var onCommentLikeClick: (PostComment) -> Unit = {}
    var onCommentReplyClick: (PostComment) -> Unit = {}
    var onShowMoreRepliesClick: (PostComment) -> Unit = {}
    var onShowMoreCommentsClick: () -> Unit = {}
    var onAddCommentClick: () -> Unit = {}
    var onCommentLongClick: (view: View, PostComment) -> Unit = { _, _ -> }

    fun bind(binding: NewsCardCommentBinding, comment: PostComment, minimal: Boolean) {
        // These are local copies captured by the like listener, so repeated taps keep toggling: 5
        // likes, unliked → tap → 6, liked → tap → 5. Binding the row again resets them from the
        // comment.
        var (likes, liked) = comment.likes to comment.liked
        binding.root.visibility = View.VISIBLE
        binding.commentAvatar.loadCircleAvatar(comment.author.name, comment.author.avatar)
        binding.commentAvatar.setOnClickListener { onCommentAuthorClick(comment) }
        binding.commentText.text = buildSpannedString {
            bold { append(comment.author.name) }
            append(" ")
            append(comment.text)
        }
        // Runs after the spanned text is set, so links are applied to the final
        // bold-name-plus-text string.
        LinkUtil.applyAll(binding.commentText)
        binding.commentPosted.text = DateFormatter.formatRelativeTime(context, comment.createdAt)
        binding.commentLikes.text = context.resources.getQuantityString(R.plurals.comments_likes, likes, likes)
        binding.commentLike.setImageResource(
            if (liked) R.drawable.ic_comment_thumb_up_checked else R.drawable.ic_comment_thumb_up_unchecked
        )
        // Only the left inset changes, 32dp for reply rows. The other sides are taken from this
        // container's padding, not from the row's own padding.
        binding.root.setPadding(if (minimal) 32.dpI else 0.dpI, paddingTop, paddingRight, paddingBottom)
        binding.commentLike.setOnClickListener {
            // The callback fires before the local toggle and receives the comment unchanged; its
            // likes and liked fields are not modified here.
            onCommentLikeClick(comment)
            // Reflect the toggled like state locally right away
            if (liked) likes-- else likes++
            liked = !liked
            binding.commentLike.setImageResource(
                if (liked) R.drawable.ic_comment_thumb_up_checked else R.drawable.ic_comment_thumb_up_unchecked
            )
            binding.commentLikes.text = context.resources.getQuantityString(R.plurals.comments_likes, likes, likes)
        }
        // INVISIBLE rather than GONE keeps the buttons' space, so row layout is the same in demo
        // mode.
        binding.commentLike.visibility = if (isDemo) View.INVISIBLE else View.VISIBLE
        binding.commentReply.visibility = if (isDemo) View.INVISIBLE else View.VISIBLE
        binding.commentReply.setOnClickListener { onCommentReplyClick(comment) }
        // Returning true consumes the long press, so the row's plain click does not also fire.
        binding.root.setOnLongClickListener {
            onCommentLongClick(it, comment)
            true
        }
    }

    /**
     * Starts true until setComments supplies the real value.
     */
    private var isDemo: Boolean = true
    private lateinit var binding: NewsCardCommentsBinding

    init {
        inflate(context, R.layout.news_card_comments, this)
        orientation = VERTICAL
        NewsCardCommentsBinding.bind(this).also {
            binding = it
            // The card and every row forward plain taps to show more comments. bind sets only a
            // long-click listener on the row root, so these listeners stay in place.
            it.root.setOnClickListener { onShowMoreCommentsClick() }
            it.comment1.root.setOnClickListener { onShowMoreCommentsClick() }
            it.comment2.root.setOnClickListener { onShowMoreCommentsClick() }
            it.comment3.root.setOnClickListener { onShowMoreCommentsClick() }
        }
    }

    fun setComments(post: PostTable, isDemo: Boolean) {
        this.isDemo = isDemo
        // A comment with no parentId is top-level. The list order decides which one is shown, and
        // only that comment's direct replies are collected.
        val first = post.comments.firstOrNull { it.parentId == null }
        if (first == null) {
            binding.root.visibility = View.GONE
        } else {
            binding.root.visibility = View.VISIBLE
            val others = post.comments.filter { it.parentId == first.id }
            bind(binding.comment1, first, false)
            // Visibility is set before binding because bind itself makes the row VISIBLE. With
            // zero replies, both reply rows stay hidden.
            binding.comment2.root.visibility = if (others.size >= 1) View.VISIBLE else View.GONE
            binding.comment3.root.visibility = if (others.size >= 2) View.VISIBLE else View.GONE
            others.getOrNull(0)?.let { bind(binding.comment2, it, true) }
            others.getOrNull(1)?.let { bind(binding.comment3, it, true) }
            binding.showMoreAction.visibility = View.VISIBLE
            // Footer priority: the first comment's replies field counting more than 2; else any
            // comments not shown, e.g. commentsCount 5 with 2 replies shown gives 5 > 3, so "show
            // more comments"; otherwise an add-comment prompt.
            when {
                first.replies > 2 -> {
                    // Indented 32dp to line up with the reply rows it expands.
                    binding.showMoreAction.applyPaddings(32.dpI)
                    binding.showMoreAction.setText(R.string.comments_show_more_replies)
                    binding.showMoreAction.setOnClickListener { onShowMoreRepliesClick(first) }
                }
                post.commentsCount > others.size + 1 -> {
                    binding.showMoreAction.applyPaddings(0.dpI)
                    binding.showMoreAction.setText(R.string.comments_show_more_comments)
                    binding.showMoreAction.setOnClickListener { onShowMoreCommentsClick() }
                }
                else -> {
                    binding.showMoreAction.applyPaddings(0.dpI)
                    binding.showMoreAction.setText(R.string.comments_add_a_comment)
                    binding.showMoreAction.setOnClickListener { onAddCommentClick() }
                }
            }
        }
    }
}
