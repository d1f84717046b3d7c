/*
 * Binds a gallery post into a card view holder. bind returns early for non-gallery content and
 * uses translated fields only when the translation entity is marked shown. It then fills the
 * headline, source, first gallery image, caption, body text and date, and finally wires click
 * listeners that forward the post to the delegate. The overridden properties hand this layout's
 * sub-bindings to PostCell.
 */
package io.brasarel.app.ui.adapter.posts

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.core.view.isVisible
import io.brasarel.app.databinding.IncludeCardBarBinding
import io.brasarel.app.databinding.IncludeUserHeaderBinding
import io.brasarel.app.databinding.ListItemCardGalleryBinding
import io.brasarel.app.ui.adapter.PostCell
import io.brasarel.app.ui.adapter.util.bindLongText
import io.brasarel.app.utils.DateFormatter
import io.brasarel.app.utils.isNotNullOrBlank
import io.brasarel.app.v2.ui.views.CommentsViews
import io.brasarel.app.v2.utils.dimensionRatio
import io.brasarel.app.v2.utils.loadImage
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity

@SuppressLint("SetTextI18n")
class GalleryVH(private val binding: ListItemCardGalleryBinding) :
    PostCell(binding) {
    override val userHeader: IncludeUserHeaderBinding
        get() = binding.userView

    override val actions: IncludeCardBarBinding
        get() = binding.galleryView.cardActions

    override val comments: CommentsViews
        get() = binding.galleryView.commentsView

    override val rootTranslationBtn: TextView
        get() = binding.translate

    override val cardTranslationBtn: TextView
        get() = binding.galleryView.translate

    override fun bind(
        post: PostTable,
        content: PostTableContent,
        reactions: ReactionsTable.Reactions,
        entity: TranslationEntity?
    ) {
        // Non-gallery content leaves every view exactly as it was.
        if (content !is PostTableContent.Gallery) return
        // cardTranslation is null when the fields are of another type; translation additionally
        // requires show == true, otherwise the post's own values are used.
        val cardTranslation = entity?.fields as? TranslationEntity.Fields.Gallery
        val translation = if (entity?.show == true) {
            cardTranslation
        } else {
            null
        }

        binding.headline.also {
            it.text = translation?.headline ?: post.headline
            // Elvis only falls back on null, so a blank translated headline hides the view instead
            // of showing post.headline.
            it.isVisible = (translation?.headline ?: post.headline).isNotNullOrBlank()
        }
        binding.source.also {
            it.text = content.source
            it.isVisible = content.source.isNotNullOrBlank()
        }
        binding.galleryView.also { galleryView ->
            val page = content.gallery.firstOrNull()
            val image = page?.image
            galleryView.gallery.loadImage {
                url = image?.url
            }
            galleryView.gallery.dimensionRatio(image?.width, image?.height)
            galleryView.galleryCopyright.also {
                // With a null holder the text reads "©null", but the next line hides it.
                it.text = "©${image?.holder}"
                it.isVisible = image?.holder.isNotNullOrBlank()
            }
            // The counter always starts at 1, e.g. three pages gives "1/3", and it is shown only
            // for more than one page.
            galleryView.galleryCountLabel.text = "1/${content.gallery.size}"
            galleryView.galleryCount.also {
                it.isVisible = content.gallery.size > 1
            }
            galleryView.caption.also {
                // A non-null first translated caption wins; otherwise the page description is
                // used.
                val caption = translation?.captions?.firstOrNull() ?: page?.description
                it.text = caption
                it.isVisible = (
                    translation?.captions?.firstOrNull() ?: page?.description
                ).isNotNullOrBlank()
            }
            bindLongText(
                tvText = galleryView.text,
                tvReadMore = galleryView.readMoreAction,
                text = translation?.text ?: content.text,
                abstract = translation?.abstract ?: content.abstract,
            )
            galleryView.postedTime.also {
                it.text = DateFormatter.formatCardDate(galleryView.root.context, post.updatedAt)
                // The date is hidden whenever the post's options show the author.
                it.isVisible = !post.options.showAuthor
            }
            galleryView.readMoreAction.setOnClickListener { view ->
                delegate?.onPostClick(view, post)
            }

            // This runs after bindLongText, which was given readMoreAction, so it sees the
            // visibility that call leaves.
            if (galleryView.readMoreAction.isVisible) {
                binding.root.setOnClickListener { view ->
                    delegate?.onPostClick(view, post)
                }
            } else {
                // Clearing the listener stops a reused view from keeping an earlier post's click.
                binding.root.setOnClickListener(null)
            }

            // The image tap reaches the delegate no matter how long the text is; with no delegate
            // it does nothing.
            galleryView.gallery.setOnClickListener { view ->
                delegate?.onPostClick(view, post)
            }
        }
    }
}
