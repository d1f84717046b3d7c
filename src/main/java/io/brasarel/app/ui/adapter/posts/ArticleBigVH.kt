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
import io.brasarel.app.databinding.ListItemCardArticleBigBinding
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

class ArticleBigVH(private val binding: ListItemCardArticleBigBinding) :
    PostCell(binding) {
    /**
     * These getters give the base cell this layout's nested views, each read from the current
     * binding.
     */
    override val userHeader: IncludeUserHeaderBinding get() = binding.userView
    override val actions: IncludeCardBarBinding get() = binding.articleView.cardBar
    override val comments: CommentsViews get() = binding.articleView.comments
    override val rootTranslationBtn: TextView? get() = binding.translate
    override val cardTranslationBtn: TextView? get() = binding.articleView.translate

    @SuppressLint("SetTextI18n")
    override fun bind(
        post: PostTable, content: PostTableContent,
        reactions: ReactionsTable.Reactions, translation: TranslationEntity?
    ) {
        // Any other content type returns before any view is touched, so the views keep whatever
        // they showed before.
        if (content !is PostTableContent.Article) return
        // This is non-null only when the fields are article fields and show is true; otherwise
        // every later ?: falls back to the post's own text.
        val translationFields = (translation?.fields as? TranslationEntity.Fields.Article)
            ?.takeIf { translation?.show == true }

        // White when the author is shown or a headline exists; for example, showAuthor false with
        // a blank headline gives a transparent background.
        binding.root.setBackgroundColor(
            if (post.options.showAuthor || post.headline.isNotNullOrBlank()) Color.WHITE
            else Color.TRANSPARENT
        )

        binding.headline.text = translationFields?.headline ?: post.headline
        // Visibility tests the same value used as the text: a blank, non-null translated headline
        // hides the row even if the original headline has text.
        binding.headline.isVisible = (translationFields?.headline ?: post.headline).isNotNullOrBlank()

        // Proportions come from the image's width and height, both of which are null when the
        // article has no image.
        binding.articleView.preview.dimensionRatio(
            content.image?.width, content.image?.height
        )

        // url is null when there is no image, and the preview stays visible here either way.
        binding.articleView.preview.loadImage {
            url = content.image?.url
        }

        // A null holder yields the text "©null", but the next line hides the label in that case.
        binding.articleView.previewCopyright.text = "©${content.image?.holder}"
        binding.articleView.previewCopyright.isGone = !content.image?.holder.isNotNullOrBlank()

        binding.articleView.previewCopyright.setShadowLayer(
            5f, // radius
            3f, // dx
            3f, // dy
            Color.BLACK // shadow color
        )

        binding.articleView.source.text = content.source
        binding.articleView.title.text = translationFields?.title ?: content.title
        // isMe is passed as the inverse of showAuthor, so the update date appears only when the
        // author is not shown.
        setupTimeLine(isMe = !post.options.showAuthor, post.updatedAt, content)

        // The listener is replaced on each bind and captures this post, so a reused row reports
        // the post it now shows.
        binding.articleView.root.setOnClickListener {
            onPostClick(post, it)
        }
    }

    /**
     * With no delegate set, the click is dropped.
     */
    private fun onPostClick(post: PostTable, view: View) {
        delegate?.onPostClick(v = view, post = post)
    }


    /**
     * Adds up to three parts in a fixed order (author line, date, read time) and joins them with "
     * · ". For example, an author, isMe false and a read time of 5 give two parts.
     */
    fun setupTimeLine(isMe: Boolean, updatedAt: Date, content: PostTableContent.Article) {
        val timeArray = ArrayList<String>()
        if (content.contentAuthor.isNotNullOrBlank())
            timeArray.add(
                itemView.context.getString(
                    R.string.format_article_by, content.contentAuthor
                )
            )
        if (isMe) timeArray.add(DateFormatter.formatCardDate(itemView.context, updatedAt))
        // A null read time counts as 0, so null, zero and negative values add nothing.
        if ((content.contentReadTime ?: 0) > 0)
            timeArray.add(
                TimeFormatUtils.formatReadTime(
                    itemView.context, content.contentReadTime ?: 0
                )
            )
        binding.articleView.posted.text = timeArray.joinToString(separator = " · ")
        // With no parts, the text is empty and the view is hidden.
        binding.articleView.posted.isGone = timeArray.isEmpty()
    }
}
