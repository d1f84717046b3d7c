package io.brasarel.app.ui.adapter.posts

import android.annotation.SuppressLint
import android.graphics.Color
import androidx.core.view.isVisible
import io.brasarel.app.R
import io.brasarel.app.databinding.ListItemCardArticleSmallBinding
import io.brasarel.app.ui.adapter.PostCell
import io.brasarel.app.utils.DateFormatter
import io.brasarel.app.utils.isNotNullOrBlank
import io.brasarel.app.v2.utils.dimensionRatio
import io.brasarel.app.v2.utils.loadImage
import io.brasarel.base.TimeFormatUtils
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.db.tables.PostTableContent.Article
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity.Fields
import java.util.Date

@SuppressLint("SetTextI18n")
class ArticleSmallVH(
    private val binding: ListItemCardArticleSmallBinding
) : PostCell(binding) {

    override val userHeader = binding.userView
    override val actions = binding.articleView.cardBar
    override val comments = binding.articleView.comments
    override val rootTranslationBtn = binding.translate
    override val cardTranslationBtn = binding.articleView.translate

    override fun bind(
        post: PostTable,
        content: PostTableContent,
        reactions: ReactionsTable.Reactions,
        entity: TranslationEntity?
    ) {
        // Returns without touching any view for any other content type.
        if (content !is Article) return
        // Translated fields are only used when the translation is switched on
        val translatedContent =
            (entity?.fields as? Fields.Article)?.takeIf { entity?.show == true }

        // The card is white when the author is shown or a headline exists, and transparent
        // otherwise.
        binding.root.setBackgroundColor(when {
            post.options.showAuthor || post.headline.isNotNullOrBlank() -> Color.WHITE
            else -> Color.TRANSPARENT
        })

        binding.headline.apply {
            text = translatedContent?.headline ?: post.headline
            // The ?: fallback applies only to null, so a blank translated headline hides the view
            // even when post.headline has text.
            isVisible = (translatedContent?.headline ?: post.headline).isNotNullOrBlank()
        }

        binding.articleView.apply {
            // Sets the preview's aspect ratio from the image size; with no image the preview is
            // hidden on the next line.
            preview.dimensionRatio(content.image?.width, content.image?.height)
            preview.isVisible = content.image != null
            preview.loadImage {
                url = content.image?.url
            }
            // With a null holder the text reads "©null", but the check below keeps it hidden.
            previewCopyright.text = "©${content.image?.holder}"
            previewCopyright.isVisible = content.image?.holder.isNotNullOrBlank()
            previewCopyright.setShadowLayer(5F, 3F, 3F, Color.BLACK)
            source.text = content.source
            title.text = translatedContent?.title ?: content.title
            description.text = translatedContent?.abstract ?: content.abstract
            // The abstract appears only for the SmallWithText style and only when the chosen text
            // is non-blank.
            description.isVisible = content.style == Article.Style.SmallWithText &&
                    (translatedContent?.abstract ?: content.abstract).isNotNullOrBlank()
            // The date goes into the details line only when the author is not shown in the header.
            setupTimeLine(!post.options.showAuthor, post.updatedAt, content)
            root.setOnClickListener {
                delegate?.onPostClick(it, post)
            }
        }
    }

    fun setupTimeLine(
        hideCreator: Boolean,
        updatedAt: Date,
        content: Article
    ) {
        val details = arrayListOf<String>()
        if (content.contentAuthor.isNotNullOrBlank()) {
            details += itemView.context.getString(R.string.format_article_by, content.contentAuthor)
        }

        if (hideCreator) {
            details += DateFormatter.formatCardDate(itemView.context, updatedAt)
        }

        // A null or zero read time is skipped, so only positive values add a part.
        if (content.contentReadTime?.let { it > 0 } == true) {
            details += TimeFormatUtils.formatReadTime(itemView.context, content.contentReadTime ?: 0)
        }

        binding.articleView.posted.apply {
            // With an author, a hidden creator and a read time of 0, this gives two parts joined
            // by " · "; with no parts the view is hidden.
            text = details.joinToString(" · ")
            isVisible = details.isNotEmpty()
        }
    }
}
