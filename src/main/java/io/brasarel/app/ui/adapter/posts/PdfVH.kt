package io.brasarel.app.ui.adapter.posts

import android.annotation.SuppressLint
import android.graphics.Color
import androidx.core.view.isVisible
import io.brasarel.app.databinding.IncludeCardBarBinding
import io.brasarel.app.databinding.IncludeUserHeaderBinding
import io.brasarel.app.databinding.ListItemCardPdfBinding
import io.brasarel.app.ui.adapter.PostCell
import io.brasarel.app.ui.adapter.util.bindLongText
import io.brasarel.app.utils.DateFormatter
import io.brasarel.app.utils.isNotNullOrBlank
import io.brasarel.app.v2.ui.views.CommentsViews
import io.brasarel.app.v2.utils.dimensionRatio
import io.brasarel.app.v2.utils.loadImage
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.db.tables.PostTableMedia
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity

class PdfVH(private val binding: ListItemCardPdfBinding) : PostCell(binding) {

    /**
     * These views are handed to PostCell for the shared header, action bar, comments and
     * translation buttons; the action bar, comments and card translation button sit inside the
     * pdfView include.
     */
    override val userHeader: IncludeUserHeaderBinding = binding.userView
    override val actions: IncludeCardBarBinding = binding.pdfView.cardActions
    override val comments: CommentsViews = binding.pdfView.commentsView
    override val rootTranslationBtn = binding.translate
    override val cardTranslationBtn = binding.pdfView.translate

    @SuppressLint("SetTextI18n")
    override fun bind(post: PostTable, content: PostTableContent, reactions: ReactionsTable.Reactions, entity: TranslationEntity?) {
        // Content other than Pdf returns at once and leaves every view as it was.
        if (content !is PostTableContent.Pdf) return

        // check if translation is available
        val translation = entity?.fields?.let {
            // Translation stays null unless show is true and the fields cast to the expected type,
            // so each field below then falls back to its original value.
            if (entity.show) it as? TranslationEntity.Fields.Audio
            else null
        }

        // Bind source
        binding.source.apply {
            isVisible = content.source.isNotNullOrBlank()
            text = content.source
        }

        // Bind data
        binding.headline.apply {
            // Visibility uses the same translation-then-original fallback as the text, so the view
            // hides when the chosen value is null or blank.
            isVisible = (translation?.headline ?: post.headline).isNotNullOrBlank()
            text = translation?.headline ?: post.headline
        }

        binding.pdfView.apply {
            val image: PostTableMedia.Image? = content.preview
            val pdf: PostTableMedia.Pdf? = content.pdf

            previewCopyright.apply {
                // With no holder the view is hidden, so the text built on the next line never
                // shows.
                isVisible = image?.holder.isNotNullOrBlank()
                text = "©${image?.holder}"
                setShadowLayer(5f, 3f, 3f, Color.BLACK)
            }

            preview.loadImage {
                url = image?.url
            }
            // The preview hides when there is no URL; with no preview, dimensionRatio receives
            // null width and height.
            preview.isVisible = image?.url.isNotNullOrBlank()
            preview.dimensionRatio(ratioWidth = image?.width, ratioHeight = image?.height)

            caption.apply {
                isVisible = (translation?.caption ?: content.caption).isNotNullOrBlank()
                text = translation?.caption ?: content.caption
            }
            bindLongText(tvText = text, tvReadMore = readMoreAction,
                         text = translation?.text ?: content.text,
                         abstract = translation?.abstract ?: content.abstract)

            postedTime.apply {
                text = DateFormatter.formatCardDate(root.context, post.updatedAt)
                // The card's own time shows only when the author is not shown.
                isVisible = !post.options.showAuthor
            }

            // The label prefers the PDF's name and falls back to its link; it is null when there
            // is no pdf.
            pdfLink.link.text = pdf?.name ?: pdf?.link
        }

        // Bind clicks
        binding.pdfView.apply {
            readMoreAction.setOnClickListener {
                delegate?.onPostClick(it, post)
            }

            // The card becomes tappable as a whole only when the read-more action is visible.
            if (readMoreAction.isVisible) {
                binding.root.setOnClickListener {
                    delegate?.onPostClick(it, post)
                }
            } else {
                // Clearing the listener removes any listener left on the root by an earlier bind
                // of this view.
                binding.root.setOnClickListener(null)
            }

            preview.setOnClickListener {
                delegate?.onPostClick(it, post)
            }

            pdfLink.root.setOnClickListener {
                delegate?.onPostClick(it, post)
            }
        }
    }
}
