/*
 * Binds a text post into its card, using the translated headline, text and abstract when a
 * translation entity is marked shown, or else the post's own values, and hides empty fields.
 * PostCell reaches the card's bar, header, comments and translation buttons through the overridden
 * properties.
 */
package io.brasarel.app.ui.adapter.posts

import android.widget.TextView
import androidx.core.view.isVisible
import io.brasarel.app.databinding.IncludeCardBarBinding
import io.brasarel.app.databinding.IncludeUserHeaderBinding
import io.brasarel.app.databinding.ListItemCardTextBinding
import io.brasarel.app.ui.adapter.PostCell
import io.brasarel.app.ui.adapter.util.bindLongText
import io.brasarel.app.utils.DateFormatter
import io.brasarel.app.utils.isNotNullOrBlank
import io.brasarel.app.v2.ui.views.CommentsViews
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity

class TextVH(private val binding: ListItemCardTextBinding) : PostCell(binding) {

    override val actions: IncludeCardBarBinding
        get() = binding.textView.cardActions

    override val userHeader: IncludeUserHeaderBinding
        get() = binding.userView

    override val comments: CommentsViews
        get() = binding.textView.commentsView

    override val rootTranslationBtn: TextView?
        get() = binding.translate

    override val cardTranslationBtn: TextView
        get() = binding.textView.translate

    override fun bind(post: PostTable, content: PostTableContent, reactions: ReactionsTable.Reactions, entity: TranslationEntity?) {
        // Content of any other type leaves the views untouched, so they keep whatever an earlier
        // bind set.
        if (content !is PostTableContent.Text) {
            return
        }

        // Translated fields are used only when show is exactly true and the fields are the Text
        // kind; otherwise fields is null and each value below falls back to the post.
        val fields: TranslationEntity.Fields.Text?
                = entity?.fields?.takeIf { entity.show == true } as? TranslationEntity.Fields.Text

        binding.headline.text = fields?.headline ?: post.headline
        binding.headline.isVisible = (fields?.headline ?: post.headline).isNotNullOrBlank()

        binding.source.text = content.source
        binding.source.isVisible = content.source.isNotNullOrBlank()

        bindLongText(
            binding.textView.text,
            binding.textView.readMoreAction,
            fields?.text ?: content.text,
            fields?.abstract ?: content.abstract
        )

        binding.textView.postedTime.text = DateFormatter.formatCardDate(binding.textView.root.context, post.updatedAt)
        // The time is shown only when showAuthor is false; null or true hides it.
        binding.textView.postedTime.isVisible = post.options.showAuthor == false

        binding.textView.readMoreAction.setOnClickListener { delegate?.onPostClick(it, post) }

        // This check runs after bindLongText, which is given the read-more view, so it sees the
        // visibility that call left; the root is clickable only while read-more is shown.
        if (binding.textView.readMoreAction.isVisible) {
            binding.root.setOnClickListener { delegate?.onPostClick(it, post) }
        } else {
            // Clearing the listener stops a reused holder from keeping the click of an earlier
            // post.
            binding.root.setOnClickListener(null)
        }
    }
}
