/*
 * Binds a video post into a card list item. The getters hand PostCell its shared views: the user
 * header, action bar, comments and both translation buttons. bind fills the headline, source,
 * preview image, caption, long text and date. Translated values replace the post's own values only
 * when the translation entity is marked as shown. Each text view is hidden when its value is null
 * or blank. Taps on the preview, on read-more and, in some cases, on the whole card all reach the
 * delegate as post clicks.
 */
package io.brasarel.app.ui.adapter.posts

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.core.view.isVisible
import io.brasarel.app.databinding.IncludeCardBarBinding
import io.brasarel.app.databinding.IncludeUserHeaderBinding
import io.brasarel.app.databinding.ListItemCardVideoBinding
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
class VideoVH(private val binding: ListItemCardVideoBinding) : PostCell(binding) {

    override val userHeader: IncludeUserHeaderBinding
        get() = binding.userView

    override val actions: IncludeCardBarBinding
        get() = binding.videoView.cardActions

    override val comments: CommentsViews
        get() = binding.videoView.commentsView

    override val rootTranslationBtn: TextView
        get() = binding.translate

    override val cardTranslationBtn: TextView
        get() = binding.videoView.translate

    override fun bind(
        post: PostTable,
        content: PostTableContent,
        reactions: ReactionsTable.Reactions,
        entity: TranslationEntity?
    ) {
        // For non-video content nothing is rebound, so the views keep the values from their
        // previous bind.
        if (content !is PostTableContent.Video) return

        // Translated fields are only used while the translation is shown
        val translation = (entity?.fields as? TranslationEntity.Fields.Video)?.takeIf { entity?.show == true }

        binding.headline.text = translation?.headline ?: post.headline
        binding.headline.isVisible = (translation?.headline ?: post.headline).isNotNullOrBlank()

        binding.source.text = content.source
        binding.source.isVisible = content.source.isNotNullOrBlank()

        with(binding.videoView) {
            val preview = content.preview
            val video = content.video

            //Preview
            previewCopyright.text = "©${preview?.holder}"
            // With no holder the text becomes "©null", but the view is hidden, so it is never
            // seen.
            previewCopyright.isVisible = preview?.holder.isNotNullOrBlank()

            // The preview URL falls back to the video thumbnail; e.g. with no preview and a thumb
            // set, the thumb is loaded and shown.
            this@with.preview.loadImage {
                url = preview?.url ?: video?.thumb
            }
            this@with.preview.isVisible = (preview?.url ?: video?.thumb).isNotNullOrBlank()
            // Width and height fall back to the video's values separately, each only when its
            // preview value is null.
            this@with.preview.dimensionRatio(
                ratioWidth = preview?.width ?: video?.width,
                ratioHeight = preview?.height ?: video?.height
            )

            caption.text = translation?.caption ?: content.caption
            caption.isVisible = (translation?.caption ?: content.caption).isNotNullOrBlank()

            bindLongText(
                text,
                readMoreAction,
                translation?.text ?: content.text,
                translation?.abstract ?: content.abstract
            )
            postedTime.text = DateFormatter.formatCardDate(root.context, post.updatedAt)
            // The date is hidden whenever the author is shown.
            postedTime.isVisible = !post.options.showAuthor

            readMoreAction.setOnClickListener {
                delegate?.onPostClick(it, post)
            }

            // This runs after bindLongText, so the whole card opens the post only while read-more
            // is visible. Otherwise the listener is cleared so a reused holder does not keep an
            // earlier post's handler.
            if (readMoreAction.isVisible) {
                binding.root.setOnClickListener { delegate?.onPostClick(it, post) }
            } else {
                binding.root.setOnClickListener(null)
            }

            this@with.preview.setOnClickListener {
                delegate?.onPostClick(it, post)
            }
        }
    }

}
