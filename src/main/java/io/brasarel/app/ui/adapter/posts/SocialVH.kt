/*
 * Binds a social-quote post to its card: the headline, the quoted person's avatar, name and handle
 * line, the quote text, an image gallery and the posted time. Taps on the card or the gallery are
 * then sent to the delegate's onPostClick. The translated headline and quote are used only when
 * the translation entity is marked to show and its fields are Social ones. The overridden
 * properties hand the shared header, action bar, highlighted comments and translation buttons to
 * PostCell.
 */
package io.brasarel.app.ui.adapter.posts

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.core.view.isVisible
import io.kit.base.glide.textImage
import io.brasarel.app.databinding.IncludeCardBarBinding
import io.brasarel.app.databinding.IncludeSocialBinding
import io.brasarel.app.databinding.IncludeUserHeaderBinding
import io.brasarel.app.databinding.ListItemCardSocialBinding
import io.brasarel.app.ui.adapter.PostCell
import io.brasarel.app.ui.adapter.util.setGallery
import io.brasarel.app.utils.DateFormatter
import io.brasarel.app.utils.isNotNullOrBlank
import io.brasarel.app.v2.ui.views.CommentsViews
import io.brasarel.app.v2.utils.loadImage
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity
import com.bumptech.glide.request.RequestOptions
import java.util.Date

class SocialVH(private val binding: ListItemCardSocialBinding) : PostCell(binding) {

    override val userHeader: IncludeUserHeaderBinding = binding.userView
    override val actions: IncludeCardBarBinding = binding.socialView.cardActions
    override val comments: CommentsViews = binding.socialView.highlightedComments
    override val rootTranslationBtn: TextView = binding.translate
    override val cardTranslationBtn: TextView = binding.socialView.translate

    @SuppressLint("SetTextI18n")
    private fun bindQuoteAuthor(binding: IncludeSocialBinding, social: PostTableContent.Social) {
        binding.personAvatar.loadImage {
            url = social.person.image
            thumb = textImage(social.person.name, true)
            options = RequestOptions().circleCrop()
        }

        binding.personName.text = social.person.name
        // Builds a line such as "@handle via source · date" with the pattern "MMM d"; a missing
        // posted date falls back to the current time.
        binding.personInfo.text = "@${social.person.handle} via ${social.source} · ${DateFormatter.format(social.posted ?: Date() , "MMM d")}"
    }

    @SuppressLint("SetTextI18n")
    override fun bind(post: PostTable, content: PostTableContent, reactions: ReactionsTable.Reactions, entity: TranslationEntity?) {
        // Content other than Social returns at once and leaves every view as it was.
        if (content !is PostTableContent.Social) return

        // check if translation is available
        val translation =
            if (entity?.show == true)
            // This is null unless show is true and the fields are Social, so the headline and
            // quote then fall back to the originals.
            entity?.fields as? TranslationEntity.Fields.Social
            else null

        // Bind data
        binding.headline.apply {
            text = translation?.headline ?: post.headline
            isVisible =
                    (translation?.headline ?: post.headline).isNotNullOrBlank()
        }
        binding.socialView.apply {
            bindQuoteAuthor(this, content)
            quoteText.text = translation?.quote ?: content.text
            // Visibility follows the original text, not the translated quote.
            quoteText.isVisible = !content.text.isNullOrBlank()
            quoteImage.setGallery(content.images)
            // The gallery is bound even when empty; only its visibility depends on whether there
            // are images.
            quoteImage.root.isVisible = content.images.isNotEmpty()

            posted.text = DateFormatter.formatCardDate(root.context, post.updatedAt)
            // The posted time shows only when the author is not shown.
            posted.isVisible = !post.options.showAuthor
        }

        // This listener is set on every bind, so the whole social card is always tappable.
        binding.socialView.root.setOnClickListener {
            delegate?.onPostClick(it, post)
        }

        binding.socialView.quoteImage.gallery.setOnClickListener {
            delegate?.onPostClick(it, post)
        }
    }

}
