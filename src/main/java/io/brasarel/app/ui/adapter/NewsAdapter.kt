/*
 * Feeds a RecyclerView from one mixed list of posts, story entries and a loading marker.
 * submitData diffs the current list against the new one, replaces the contents and dispatches the
 * changes. getItemViewType turns each item's runtime type, and for posts the content kind and
 * article style, into a view-type code, and onCreateViewHolder inflates the matching holder, which
 * receives the raw item in bind. Holders report clicks through a shared delegate that is set only
 * while they are attached and that forwards to the public lambda properties.
 */
package io.brasarel.app.ui.adapter

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import io.brasarel.app.databinding.CardDebugBinding
import io.brasarel.app.databinding.ListItemCardArticleBigBinding
import io.brasarel.app.databinding.ListItemCardArticleBinding
import io.brasarel.app.databinding.ListItemCardArticleSmallBinding
import io.brasarel.app.databinding.ListItemCardAudioBinding
import io.brasarel.app.databinding.ListItemCardGalleryBinding
import io.brasarel.app.databinding.ListItemCardPdfBinding
import io.brasarel.app.databinding.ListItemCardSocialBinding
import io.brasarel.app.databinding.ListItemCardTextBinding
import io.brasarel.app.databinding.ListItemCardVideoBinding
import io.brasarel.app.databinding.ListItemFooterBinding
import io.brasarel.app.databinding.ListItemStoryDividerBinding
import io.brasarel.app.databinding.ListItemStoryHeaderBinding
import io.brasarel.app.databinding.ListItemThreadBinding
import io.brasarel.app.ui.adapter.indicators.LoadingVH
import io.brasarel.app.ui.adapter.posts.ArticleBigVH
import io.brasarel.app.ui.adapter.posts.ArticleDefaultVH
import io.brasarel.app.ui.adapter.posts.ArticleSmallVH
import io.brasarel.app.ui.adapter.posts.AudioVH
import io.brasarel.app.ui.adapter.posts.GalleryVH
import io.brasarel.app.ui.adapter.posts.PdfVH
import io.brasarel.app.ui.adapter.posts.SocialVH
import io.brasarel.app.ui.adapter.posts.TextVH
import io.brasarel.app.ui.adapter.posts.ThreadVH
import io.brasarel.app.ui.adapter.posts.VideoVH
import io.brasarel.app.ui.adapter.stories.StoryDividerVH
import io.brasarel.app.ui.adapter.stories.StoryHeaderVH
import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.db.tables.PostTableContent.Article.Style.Big
import io.brasarel.sdk.data.db.tables.PostTableContent.Article.Style.Default
import io.brasarel.sdk.data.db.tables.PostTableContent.Article.Style.SmallNoText
import io.brasarel.sdk.data.db.tables.PostTableContent.Article.Style.SmallWithText
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.stories.StoryTable

class NewsAdapter : RecyclerView.Adapter<NewsCell>() {
    /**
     * One instance serves every attached holder; it reads the lambda properties at call time, so
     * reassigning a handler takes effect without rebinding.
     */
    private val delegate = CardClickDelegateImpl()

    /**
     * Defaults do nothing, so clicks before the host assigns handlers are dropped.
     */
    var onStoryClick: (View, PostTable.Story) -> Unit = { _, _ -> }
    var onUserClick: (View, Long) -> Unit = { _, _ -> }
    var onPostClick: (View, PostTable) -> Unit = { _, _ -> }
    var onReactionsClick: (View, PostTable, ReactionsTable.Reactions) -> Unit = { _, _, _ -> }
    var onMoreActionsClick: (View, PostTable) -> Unit = { _, _ -> }
    /**
     * The two Booleans are passed through unchanged as the join and isGiphy arguments of
     * CardClickDelegate.onCommentsClick.
     */
    var onCommentsClick: (View, PostTable, PostTable.PostComment?, Boolean, Boolean) -> Unit =
        { _, _, _, _, _ -> }
    var onCommentLike: (View, PostTable, PostTable.PostComment) -> Unit = { _, _, _ -> }
    var onTranslateClick: (View, PostTable) -> Unit = { _, _ -> }
    var onCommentLongClick: (View, PostTable.PostComment) -> Unit = { _, _ -> }

    /**
     * Holds items of any type; only the types matched in getItemViewType get a dedicated cell. It
     * is replaced only in submitData.
     */
    private val data = arrayListOf<Any>()

    override fun getItemCount() = data.size
    /**
     * A null item from an out-of-range position falls through to CELL_UNKNOWN.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is PostEntity -> postViewType(item.post.content)
            is PostTable.Story -> CELL_STORY_DIVIDER
            is StoryTable -> CELL_STORY_HEADER
            // Matched by equality, not by type, unlike the other branches.
            LoadingState -> CELL_LOADING
            else -> CELL_UNKNOWN
        }
    }

    /**
     * Both small article styles map to CELL_ARTICLE_SMALL, so ArticleSmallVH receives either. An
     * Article with any other style, or an unlisted content type, becomes CELL_UNKNOWN and is shown
     * by DebugCell.
     */
    private fun postViewType(content: PostTableContent) = when {
        content is PostTableContent.Article && content.style == Big -> CELL_ARTICLE_BIG
        content is PostTableContent.Article && content.style == Default -> CELL_ARTICLE_DEFAULT
        content is PostTableContent.Article && content.style == SmallWithText -> CELL_ARTICLE_SMALL
        content is PostTableContent.Article && content.style == SmallNoText -> CELL_ARTICLE_SMALL
        content is PostTableContent.Social -> CELL_SOCIAL
        content is PostTableContent.Gallery -> CELL_GALLERY
        content is PostTableContent.Video -> CELL_VIDEO
        content is PostTableContent.Audio -> CELL_AUDIO
        content is PostTableContent.Pdf -> CELL_PDF
        content is PostTableContent.Text -> CELL_TEXT
        content is PostTableContent.Thread -> CELL_THREAD

        else -> CELL_UNKNOWN
    }


    /**
     * The diff runs synchronously on the calling thread before the list is swapped.
     */
    fun submitData(items: List<Any>) {
        // curr is the live data list, not a snapshot. This works because calculateDiff has read
        // every item before the clear below.
        val curr = data
        val next = items
        val diff = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            // Reuses the item rules of DiffCallback, adapting them from positions to items.
            private val differ = DiffCallback()

            override fun getOldListSize() = curr.size
            override fun getNewListSize() = next.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return differ.areItemsTheSame(curr[oldItemPosition], next[newItemPosition])
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return differ.areContentsTheSame(curr[oldItemPosition], next[newItemPosition])
            }
        })
        // The list must hold the new items before dispatchUpdatesTo, so rebinds triggered by the
        // dispatch read the new contents. The adapter keeps its own list, so later changes to the
        // caller's list don't change it.
        data.clear()
        data.addAll(next)
        diff.dispatchUpdatesTo(this)
    }

    override fun onBindViewHolder(holder: NewsCell, position: Int) {
        // Logs every bind with the item's class, or null for an out-of-range position.
        Log.d("FeedFragment", "onBindItem position:$position, item:${getItem(position)?.javaClass}")
        holder.bind(getItem(position))
    }

    /**
     * Returns null instead of throwing for an out-of-range position; that null is passed to bind
     * unchanged.
     */
    private fun getItem(position: Int): Any? {
        return data.getOrNull(position)
    }

    /**
     * Codes come from getItemViewType. Any code not listed, including CELL_UNKNOWN, gets a
     * DebugCell. Bindings inflate without attaching, because RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsCell {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            CELL_STORY_DIVIDER -> StoryDividerVH(ListItemStoryDividerBinding.inflate(inflater, parent, false))
            CELL_STORY_HEADER -> StoryHeaderVH(ListItemStoryHeaderBinding.inflate(inflater, parent, false))
            CELL_LOADING -> LoadingVH(ListItemFooterBinding.inflate(inflater, parent, false))
            CELL_ARTICLE_DEFAULT -> ArticleDefaultVH(ListItemCardArticleBinding.inflate(inflater, parent, false))
            CELL_ARTICLE_BIG -> ArticleBigVH(ListItemCardArticleBigBinding.inflate(inflater, parent, false))
            CELL_ARTICLE_SMALL -> ArticleSmallVH(ListItemCardArticleSmallBinding.inflate(inflater, parent, false))
            CELL_SOCIAL -> SocialVH(ListItemCardSocialBinding.inflate(inflater, parent, false))
            CELL_GALLERY -> GalleryVH(ListItemCardGalleryBinding.inflate(inflater, parent, false))
            CELL_VIDEO -> VideoVH(ListItemCardVideoBinding.inflate(inflater, parent, false))
            CELL_AUDIO -> AudioVH(ListItemCardAudioBinding.inflate(inflater, parent, false))
            CELL_PDF -> PdfVH(ListItemCardPdfBinding.inflate(inflater, parent, false))
            CELL_TEXT -> TextVH(ListItemCardTextBinding.inflate(inflater, parent, false))
            CELL_THREAD -> ThreadVH(ListItemThreadBinding.inflate(inflater, parent, false))
            else -> DebugCell(CardDebugBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * Detach clears the delegate again, so a holder that is off screen or waiting in the recycled
     * pool sees a null delegate.
     */
    override fun onViewAttachedToWindow(holder: NewsCell) {
        holder.delegate = delegate
    }

    override fun onViewDetachedFromWindow(holder: NewsCell) {
        holder.delegate = null
    }

    /**
     * Implemented by CardClickDelegateImpl. onUserTranslateClick is routed to the adapter's
     * onTranslateClick property.
     */
    interface CardClickDelegate {
        fun onStoryClick(v: View, story: PostTable.Story)
        fun onUserClick(v: View, userId: Long)
        fun onUserTranslateClick(v: View, post: PostTable)
        fun onPostClick(v: View, post: PostTable)
        fun onReactionsClick(v: View, post: PostTable, reactions: ReactionsTable.Reactions)
        fun onMoreActionsClick(v: View, post: PostTable)
        fun onCommentsClick(v: View, post: PostTable, comment: PostTable.PostComment?, join: Boolean, isGiphy: Boolean)
        fun onCommentLike(v: View, post: PostTable, comment: PostTable.PostComment)
        fun onCommentLongClick(v: View, comment: PostTable.PostComment)
    }

    /**
     * Each method is a plain pass-through to the adapter property of the same role, read when the
     * click happens.
     */
    private inner class CardClickDelegateImpl : CardClickDelegate {
        override fun onStoryClick(v: View, story: PostTable.Story) = this@NewsAdapter.onStoryClick(v, story)
        override fun onUserClick(v: View, userId: Long) = this@NewsAdapter.onUserClick(v, userId)
        /**
         * The names differ: this forwards to onTranslateClick.
         */
        override fun onUserTranslateClick(v: View, post: PostTable) = this@NewsAdapter.onTranslateClick(v, post)
        override fun onPostClick(v: View, post: PostTable) = this@NewsAdapter.onPostClick(v, post)
        override fun onReactionsClick(v: View, post: PostTable, reactions: ReactionsTable.Reactions) = this@NewsAdapter.onReactionsClick(v, post, reactions)
        override fun onMoreActionsClick(v: View, post: PostTable) = this@NewsAdapter.onMoreActionsClick(v, post)
        override fun onCommentsClick(v: View, post: PostTable, comment: PostTable.PostComment?, join: Boolean, isGiphy: Boolean) = this@NewsAdapter.onCommentsClick(v, post, comment, join, isGiphy)
        override fun onCommentLike(v: View, post: PostTable, comment: PostTable.PostComment) = this@NewsAdapter.onCommentLike(v, post, comment)
        override fun onCommentLongClick(v: View, comment: PostTable.PostComment) = this@NewsAdapter.onCommentLongClick(v, comment)
    }

    /**
     * These serve only as view-type keys, so each value must stay distinct. Both getItemViewType
     * and onCreateViewHolder rely on them, and -1 is the fallback for anything unrecognised.
     */
    companion object {
        const val CELL_UNKNOWN = -1
        const val CELL_ARTICLE_DEFAULT = 1
        const val CELL_ARTICLE_BIG = 2
        const val CELL_ARTICLE_SMALL = 3
        const val CELL_SOCIAL = 4
        const val CELL_GALLERY = 5
        const val CELL_VIDEO = 6
        const val CELL_AUDIO = 7
        const val CELL_PDF = 8
        const val CELL_TEXT = 9
        const val CELL_THREAD = 10

        const val CELL_LOADING = 256
        const val CELL_STORY_DIVIDER = 16
        const val CELL_STORY_HEADER = 17
    }

    /**
     * Items of different types never match, so changing an item's kind counts as a removal plus an
     * insertion. LoadingState has no branch, so the marker never matches itself and is removed and
     * reinserted on every submit.
     */
    class DiffCallback : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return when {
                // Posts are matched by post.id; full equality is checked only in
                // areContentsTheSame.
                oldItem is PostEntity && newItem is PostEntity -> oldItem.post.id == newItem.post.id
                oldItem is PostTable.Story && newItem is PostTable.Story -> oldItem.id == newItem.id
                oldItem is StoryTable && newItem is StoryTable -> oldItem.id == newItem.id
                else -> false
            }
        }

        /**
         * The lint warning is suppressed because equality is called on values typed Any.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return when {
                oldItem is PostEntity && newItem is PostEntity -> oldItem == newItem
                // Only name is compared. Suppose a story keeps id 5 and name "A" but another field
                // changes: it counts as unchanged and is not rebound.
                oldItem is PostTable.Story && newItem is PostTable.Story -> oldItem.name == newItem.name
                oldItem is StoryTable && newItem is StoryTable -> oldItem == newItem
                else -> false
            }
        }

    }
}
