/*
 * Shows a mixed feed of posts, stories and a loading footer through a Paging 3 RecyclerView
 * adapter whose items are untyped. getItemViewType turns each item into a CELL_ constant,
 * onCreateViewHolder inflates the matching binding and holder for that constant, and
 * onBindViewHolder hands the raw item to the holder's bind. Card clicks go from holders to one
 * shared delegate, which holders hold only while attached to the window; the delegate forwards
 * each click to a public lambda or to the click event sink. updateReactions and updateTranslations
 * patch already loaded PostEntity objects in place and notify only the rows they change.
 */
package io.brasarel.app.ui.adapter

import android.annotation.SuppressLint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil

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
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.stories.StoryTable
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity

/**
 * The item type is Any, so view type, binding and diffing all work by runtime type checks, and any
 * item that none of them matches ends up in a DebugCell.
 */
class NewsPagingAdapter :
    PagingDataAdapter<Any, NewsCell>(DiffCallback()) {

    /**
     * Each callback defaults to a no-op so holders can fire it before a screen assigns a handler;
     * screens replace it by plain assignment.
     */
    var onStoryClick: (View, PostTable.Story) -> Unit = { _, _ -> }
    var onUserClick: (View, Long) -> Unit = { _, _ -> }
    var onPostClick: (View, PostTable) -> Unit = { _, _ -> }
    var onReactionsClick: (View, PostTable, ReactionsTable.Reactions) -> Unit = { _, _, _ -> }
    var onShareClick: (View, PostTable) -> Unit = { _, _ -> }
    /**
     * The two booleans reach this lambda from the delegate as reverseDate and then
     * onlyUserComment, in that order.
     */
    var onCommentsClick: (View, PostTable, PostTable.PostComment?, Boolean, Boolean) -> Unit = { _, _, _, _, _ -> }
    var onCommentLike: (View, PostTable, PostTable.PostComment) -> Unit = { _, _, _ -> }
    var onTranslateClick: (View, PostTable) -> Unit = { _, _ -> }
    /**
     * This receives the events the delegate wraps as ClickEvent objects (comment long click, more
     * actions) rather than as separate lambdas.
     */
    var click: (ClickEvent) -> Unit = {}

    /**
     * One instance is shared by every attached holder; being inner, it reads the lambda properties
     * at call time, so reassigning a callback after rows are bound still takes effect.
     */
    private val delegate = CardClickDelegateImpl()

    private val data = mutableListOf<Any>()

    /**
     * getItem returns null for a placeholder, and null matches no branch, so it gets CELL_UNKNOWN.
     */
    override fun getItemViewType(position: Int): Int = when (val item = getItem(position)) {
        is PostEntity -> item.post.content.let { content ->
            val style: PostTableContent.Article.Style? = (content as? PostTableContent.Article)?.style


            // Style is checked before content type; a non-Article has a null style and skips these
            // lines. Example: an Article with SmallNoText yields CELL_ARTICLE_SMALL (3), the same
            // holder as SmallWithText, while an Article whose style matches none of the four falls
            // through to the content checks.
            when {
                style == PostTableContent.Article.Style.Big ->CELL_ARTICLE_BIG
                style == PostTableContent.Article.Style.Default -> CELL_ARTICLE_DEFAULT
                style == PostTableContent.Article.Style.SmallWithText -> CELL_ARTICLE_SMALL
                style == PostTableContent.Article.Style.SmallNoText -> CELL_ARTICLE_SMALL

                content is PostTableContent.Social -> CELL_SOCIAL

                content is PostTableContent.Gallery -> CELL_GALLERY
                content is PostTableContent.Video -> CELL_VIDEO
                content is PostTableContent.Audio -> CELL_AUDIO
                content is PostTableContent.Text -> CELL_TEXT
                content is PostTableContent.Pdf -> CELL_PDF
                content is PostTableContent.Thread -> CELL_THREAD
                else -> CELL_UNKNOWN
            }
        }
        is PostTable.Story -> CELL_STORY_DIVIDER
        is StoryTable -> CELL_STORY_HEADER
        // LoadingState is matched by equality against the subject, not by type.
        LoadingState -> CELL_LOADING
        else -> CELL_UNKNOWN
    }

    /**
     * Scans every loaded position and, for each PostEntity, takes the first reaction whose postId
     * equals the post id, so cost is items times reactions. The entity is mutated in place, so a
     * later diff cannot see the change; notifyItemChanged is what makes the row rebind, and rows
     * with equal reactions are left alone.
     */
    fun updateReactions(reactions: List<ReactionsTable>) {
        for (i in 0 until itemCount) {
            val item = getItem(i) as? PostEntity ?: continue
            val r = reactions.find { it.postId == item.post.id } ?: continue
            if (item.reactions != r) {
                item.reactions = r
                notifyItemChanged(i)
            }
        }
    }

    /**
     * Same in-place patch as updateReactions, but the list holds translations, matched when
     * TranslationEntity.id equals the post id.
     */
    fun updateTranslations(reactions: List<TranslationEntity>) {
        for (i in 0 until itemCount) {
            val item = getItem(i) as? PostEntity ?: continue
            val r = reactions.find { it.id == item.post.id } ?: continue
            if (item.translation != r) {
                item.translation = r
                notifyItemChanged(i)
            }
        }
    }

    /**
     * The item may be null for a placeholder and is passed to bind as is; each bind is logged
     * under the FeedFragment tag.
     */
    override fun onBindViewHolder(holder: NewsCell, position: Int) {
        val item = getItem(position)
        Log.d("FeedFragment", "onBindItem position:$position, item:${item?.javaClass}")
        holder.bind(getItem(position))
    }

    /**
     * run makes the LayoutInflater the receiver, so each inflate gets it as this; attachToParent
     * is false because RecyclerView attaches the view itself. CELL_UNKNOWN and any other unlisted
     * type get a DebugCell.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NewsCell = LayoutInflater.from(parent.context).run {
        when (viewType) {
            CELL_STORY_DIVIDER -> StoryDividerVH(
                ListItemStoryDividerBinding.inflate(
                    this,
                    parent,
                    false
                )
            )
            CELL_STORY_HEADER -> StoryHeaderVH(
                ListItemStoryHeaderBinding.inflate(
                    this,
                    parent,
                    false
                )
            )

            CELL_LOADING -> LoadingVH(
                ListItemFooterBinding.inflate(this, parent, false)
            )

            CELL_ARTICLE_DEFAULT -> ArticleDefaultVH(
                ListItemCardArticleBinding.inflate(
                    this,
                    parent,
                    false
                )
            )

            CELL_ARTICLE_BIG -> ArticleBigVH(
                ListItemCardArticleBigBinding.inflate(
                    this,
                    parent,
                    false
                )
            )

            // Both small article styles come here, so this holder has to render the with-text and
            // no-text variants.
            CELL_ARTICLE_SMALL -> ArticleSmallVH(
                ListItemCardArticleSmallBinding.inflate(
                    this,
                    parent,
                    false
                )
            )

            CELL_SOCIAL -> SocialVH(
                ListItemCardSocialBinding.inflate(
                    this,
                    parent,
                    false
                )
            )

            CELL_GALLERY -> GalleryVH(
                ListItemCardGalleryBinding.inflate(
                    this,
                    parent,
                    false
                )
            )

            CELL_VIDEO -> VideoVH(
                ListItemCardVideoBinding.inflate(
                    this,
                    parent,
                    false
                )
            )

            CELL_AUDIO -> AudioVH(
                ListItemCardAudioBinding.inflate(
                    this,
                    parent,
                    false
                )
            )

            CELL_PDF -> PdfVH(
                ListItemCardPdfBinding.inflate(
                    this,
                    parent,
                    false
                )
            )

            CELL_THREAD -> ThreadVH(
                ListItemThreadBinding.inflate(
                    this,
                    parent,
                    false
                )
            )

            CELL_TEXT -> TextVH(
                ListItemCardTextBinding.inflate(
                    this,
                    parent,
                    false
                )
            )

            else -> DebugCell(CardDebugBinding.inflate(this, parent, false))
        }
    }

    /**
     * Holders get the delegate only while on screen and lose it on detach, so a click on a
     * detached view reaches no callback.
     */
    override fun onViewAttachedToWindow(holder: NewsCell) {
        holder.delegate = delegate
    }

    override fun onViewDetachedFromWindow(holder: NewsCell) {
        holder.delegate = null
    }

    /**
     * Most methods forward to the lambda of the same name, onUserTranslateClick goes to
     * onTranslateClick, and the long-click and more-actions events go to click as ClickEvent
     * objects.
     */
    private inner class CardClickDelegateImpl : NewsAdapter.CardClickDelegate {
        override fun onStoryClick(view: View, story: PostTable.Story) {
            this@NewsPagingAdapter.onStoryClick(view, story)
        }
        override fun onUserClick(view: View, userId: Long) {
            this@NewsPagingAdapter.onUserClick(view, userId)
        }
        override fun onPostClick(view: View, post: PostTable) {
            this@NewsPagingAdapter.onPostClick(view, post)
        }
        override fun onReactionsClick(
            view: View,
            post: PostTable,
            reactions: ReactionsTable.Reactions
        ) {
            this@NewsPagingAdapter.onReactionsClick(view, post, reactions)
        }
        override fun onCommentsClick(
            view: View,
            post: PostTable,
            comment: PostTable.PostComment?,
            reverseDate: Boolean,
            onlyUserComment: Boolean
        ) {
            this@NewsPagingAdapter.onCommentsClick(
                view,
                post,
                comment,
                reverseDate,
                onlyUserComment
            )
        }
        /**
         * Only the view and the comment are sent; the event carries no post.
         */
        override fun onCommentLongClick(view: View, comment: PostTable.PostComment) {
            this@NewsPagingAdapter.click.invoke(
                ClickEvent.PostClickEvent.PostCommentLongClick(
                    view,
                    comment
                )
            )
        }
        override fun onCommentLike(view: View, post: PostTable, comment: PostTable.PostComment) {
            this@NewsPagingAdapter.onCommentLike(view, post, comment)
        }
        override fun onUserTranslateClick(view: View, post: PostTable) {
            this@NewsPagingAdapter.onTranslateClick(view, post)
        }
        override fun onMoreActionsClick(view: View, post: PostTable) {
            this@NewsPagingAdapter.click.invoke(
                ClickEvent.PostClickEvent.MoreActionsClick(
                    view,
                    post
                )
            )
        }
    }

    /**
     * Decides how DiffUtil matches old and new rows when a new page of data arrives.
     */
    class DiffCallback : DiffUtil.ItemCallback<Any>() {

        /**
         * Posts and story headers are compared with equals, but stories only by name, so a story
         * that keeps its name while other fields change is not rebound. Any pair of different
         * types, or a pair involving LoadingState or null, counts as changed.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any) = when {
            oldItem is PostEntity && newItem is PostEntity -> oldItem == newItem
            oldItem is PostTable.Story && newItem is PostTable.Story -> oldItem.name == newItem.name
            oldItem is StoryTable && newItem is StoryTable -> oldItem == newItem
            else -> false
        }

        /**
         * Identity is the id within one type: a post and a story with equal ids are never the same
         * item, so a type change becomes a remove and an insert.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
            oldItem is PostEntity && newItem is PostEntity -> {
                oldItem.post.id == newItem.post.id
            }
            oldItem is PostTable.Story && newItem is PostTable.Story -> {
                oldItem.id == newItem.id
            }
            oldItem is StoryTable && newItem is StoryTable -> {
                oldItem.id == newItem.id
            }
            else -> false
        }
    }

    /**
     * These are the view types that getItemViewType returns and onCreateViewHolder switches on;
     * each value has to stay distinct or two kinds of row would share one holder.
     */
    companion object {
        /**
         * Unknown items and placeholders map to -1 and are shown by DebugCell.
         */
        const val CELL_UNKNOWN = -1
        const val CELL_ARTICLE_DEFAULT = 1
        const val CELL_ARTICLE_BIG = 2
        const val CELL_ARTICLE_SMALL = 3
        const val CELL_SOCIAL = 4
        const val CELL_GALLERY = 5
        const val CELL_VIDEO = 6
        const val CELL_AUDIO = 7
        const val CELL_TEXT = 8
        const val CELL_PDF = 9
        const val CELL_THREAD = 10
        const val CELL_STORY_DIVIDER = 16
        const val CELL_STORY_HEADER = 17
        const val CELL_LOADING = 256
    }
}
