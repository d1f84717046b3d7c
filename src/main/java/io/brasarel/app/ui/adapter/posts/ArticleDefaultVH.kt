/*
 * Binds an article post into a standard card with an image, title and description. The PostCell
 * hooks get this layout's header, action bar, comments and translate buttons. bind fills each
 * field, preferring the shown translation's headline, title and abstract, and sends card clicks to
 * the delegate. Unlike the large card, it hides the image when the article has none and shows the
 * abstract as a description. setupTimeLine puts the author, date and read time into the published
 * line.
 */
package io.brasarel.app.ui.adapter.posts

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import io.brasarel.app.R
import io.brasarel.app.databinding.IncludeCardBarBinding
import io.brasarel.app.databinding.IncludeUserHeaderBinding
import io.brasarel.app.databinding.ListItemCardArticleBinding
import io.brasarel.app.ui.adapter.PostCell
import io.brasarel.app.utils.DateFormatter
import io.brasarel.app.utils.isNotNullOrBlank
import io.brasarel.app.v2.ui.views.CommentsViews
import io.brasarel.app.v2.utils.dimensionRatio
import io.brasarel.app.v2.utils.loadImage
import io.brasarel.base.TimeFormatUtils
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity
import java.util.Date

class ArticleDefaultVH(private val binding: ListItemCardArticleBinding) :
    PostCell(binding) {
    override val userHeader: IncludeUserHeaderBinding get() = binding.userView
    override val actions: IncludeCardBarBinding
        get() = binding.articleView.cardBar
    override val comments: CommentsViews get() = binding.articleView.comments
    override val rootTranslationBtn: TextView? get() = binding.translate
    override val cardTranslationBtn: TextView? get() = binding.articleView.translate

    @SuppressLint("SetTextI18n")
    override fun bind(
        post: PostTable, content: PostTableContent,
        reactions: ReactionsTable.Reactions, translation: TranslationEntity?
    ) {
        // Non-article content returns early and leaves every view as it was last bound.
        if (content !is PostTableContent.Article) return

        // Translated fields apply only when they are article fields and the translation's show
        // flag is true; otherwise this is null.
        val translationFields = (translation?.fields as? TranslationEntity.Fields.Article)
            ?.takeIf { translation?.show == true }

        // The background is white if there is an author header or a headline, and transparent
        // otherwise.
        binding.root.setBackgroundColor(
            if (post.options.showAuthor || post.headline.isNotNullOrBlank()) Color.WHITE
            else Color.TRANSPARENT
        )

        binding.headline.text = translationFields?.headline ?: post.headline
        // A translated headline that is empty but not null wins over the original and hides the
        // headline view.
        binding.headline.isVisible = (translationFields?.headline ?: post.headline).isNotNullOrBlank()

        // Width and height are null with no image; in that case the view is hidden a few lines
        // below.
        binding.articleView.image.dimensionRatio(
            content.image?.width, content.image?.height
        )

        binding.articleView.image.loadImage {
            url = content.image?.url
        }

        // A null image hides the view, so no empty frame is left in the card.
        binding.articleView.image.isVisible = content.image != null

        // The text reads "©null" for a null holder, which is why the next line decides visibility
        // separately.
        binding.articleView.previewCopyright.text = "©${content.image?.holder}"
        binding.articleView.previewCopyright.isVisible = content.image?.holder.isNotNullOrBlank()

        binding.articleView.previewCopyright.setShadowLayer(
            5f, // radius
            3f, // dx
            3f, // dy
            Color.BLACK // shadow color
        )

        binding.articleView.source.text = content.source
        binding.articleView.title.text = translationFields?.title ?: content.title
        // The translated abstract replaces the original when present.
        binding.articleView.description.text = translationFields?.abstract ?: content.abstract
        // The description is hidden when the chosen abstract is null or blank, including a blank
        // translation that overrides a filled original.
        binding.articleView.description.isGone =
            !(translationFields?.abstract ?: content.abstract).isNotNullOrBlank()

        // The date is added only when showAuthor is false.
        setupTimeLine(isMe = !post.options.showAuthor, post.updatedAt, content)

        // Rebinding replaces the listener, so clicks always refer to the currently bound post.
        binding.articleView.root.setOnClickListener {
            onPostClick(post, it)
        }
    }

    /**
     * Clicks are ignored when no delegate is attached.
     */
    private fun onPostClick(post: PostTable, view: View) {
        delegate?.onPostClick(v = view, post = post)
    }


    /**
     * Collects the byline parts in order: author line, card date if isMe, then read time. For
     * example, isMe true alone gives a single date with no separator.
     */
    fun setupTimeLine(isMe: Boolean, updatedAt: Date, content: PostTableContent.Article) {
        val timeArray = ArrayList<String>()
        if (content.contentAuthor.isNotNullOrBlank())
            timeArray.add(
                itemView.context.getString(
                    R.string.format_article_by,
                    content.contentAuthor
                )
            )
        if (isMe) timeArray.add(DateFormatter.formatCardDate(itemView.context, updatedAt))
        // The read time is added only when it is positive; null is treated as 0 and skipped.
        if ((content.contentReadTime ?: 0) > 0)
            timeArray.add(
                TimeFormatUtils.formatReadTime(
                    itemView.context,
                    content.contentReadTime ?: 0
                )
            )
        binding.articleView.published.text = timeArray.joinToString(separator = " · ")
        // The view is hidden when no part applies, rather than showing an empty line.
        binding.articleView.published.isGone = timeArray.isEmpty()
    }
}
