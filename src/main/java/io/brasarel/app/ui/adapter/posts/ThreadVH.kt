/*
 * Binds a thread post into its card by choosing a title (translated when the translation entity is
 * shown), sizing its text by length, and setting the posted time, comments label and translation
 * controls. Unlike text posts it has no root translation button, and tapping anywhere on the
 * thread forwards to the comments button.
 */
package io.brasarel.app.ui.adapter.posts

import android.util.TypedValue
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import io.kit.base.extentions.trimTo
import io.brasarel.app.R
import io.brasarel.app.databinding.IncludeCardBarBinding
import io.brasarel.app.databinding.IncludeUserHeaderBinding
import io.brasarel.app.databinding.ListItemThreadBinding
import io.brasarel.app.ui.adapter.PostCell
import io.brasarel.app.utils.DateFormatter
import io.brasarel.app.utils.isTranslationEnabled
import io.brasarel.app.v2.ui.views.CommentsViews
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity

class ThreadVH(private val binding: ListItemThreadBinding) : PostCell(binding) {

    override val actions: IncludeCardBarBinding
        get() = binding.cardActions

    override val userHeader: IncludeUserHeaderBinding
        get() = binding.userView

    override val comments: CommentsViews
        get() = binding.commentsView

    override val rootTranslationBtn: TextView? = null

    override val cardTranslationBtn: TextView
        get() = binding.translate

    override fun bind(post: PostTable, content: PostTableContent, reactions: ReactionsTable.Reactions, entity: TranslationEntity?) {
        if (content !is PostTableContent.Thread) {
            return
        }
        val fields: TranslationEntity.Fields.Thread?
                = entity?.fields?.takeIf { entity.show == true } as? TranslationEntity.Fields.Thread

        // A missing title becomes empty, which falls into the largest size.
        val text = fields?.title ?: content.title ?: ""
        binding.threadTopic.apply {
            // The ranges overlap at their ends and when takes the first match, so a 30-character
            // title gets 32sp and a 70-character one 28sp. Anything from 151 characters gets 18sp
            // and is cut to 240.
            when (text.length) {
                in 0..30 -> {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 32f)
                    setText(text)
                }
                in 30..70 -> {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
                    setText(text)
                }
                in 70..150 -> {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f)
                    setText(text)
                }
                else -> {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)

                    // Limit text to 240 chars
                    setText(text.trimTo(240))
                }
            }
        }

        binding.posted.text = DateFormatter.formatCardDate(itemView.context, post.updatedAt)
        binding.threadRoot.setOnClickListener {
            // Reuses the comments button's click behaviour instead of calling the delegate
            // directly.
            binding.cardActions.tvComments.performClick()
        }

        // Removes any icon from the comments button before its text is set.
        binding.cardActions.tvComments.setCompoundDrawables(null, null, null, null)
        // With no comments, the label invites joining instead of showing a count of zero.
        if (post.commentsCount == 0) {
            binding.cardActions.tvComments.text = itemView.context.getString(R.string.thread_join)
        }
        else {
            binding.cardActions.tvComments.text = itemView.context.getString(R.string.comments_count, post.commentsCount)
        }

        // The dot separator appears only when both the posted time and the translation button are
        // visible.
        binding.dot.isVisible = post.options.showAuthor == false && post.isTranslationEnabled()

        binding.posted.isVisible = post.options.showAuthor == false
        cardTranslationBtn.isGone = post.isTranslationEnabled().not()
    }
}
