/*
 * Binds an audio post to its card layout by filling the headline, the preview image, the caption,
 * the long text and the posted time, then handing a track built from the same post to the embedded
 * player. Each text field uses the translated value only when a translation entity is present and
 * flagged to show, and otherwise uses the post's own value. Click handlers come last, because
 * whether the whole card is clickable depends on the read-more visibility that bindLongText
 * settles just before.
 */
package io.brasarel.app.ui.adapter.posts

import android.annotation.SuppressLint
import androidx.core.view.isVisible
import io.brasarel.app.databinding.ListItemCardAudioBinding
import io.brasarel.app.media.AudioPlayer
import io.brasarel.app.ui.adapter.PostCell
import io.brasarel.app.ui.adapter.util.bindLongText
import io.brasarel.app.utils.DateFormatter
import io.brasarel.app.utils.clearHtmlFormatting
import io.brasarel.app.utils.isNotNullOrBlank
import io.brasarel.app.v2.utils.dimensionRatio
import io.brasarel.app.v2.utils.loadImage
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity

class AudioVH(private val binding: ListItemCardAudioBinding) : PostCell(binding) {

    override val userHeader = binding.userView
    override val actions = binding.audioView.cardActions
    override val comments = binding.audioView.commentsView
    override val rootTranslationBtn = binding.translate
    override val cardTranslationBtn = binding.audioView.translate

    @SuppressLint("SetTextI18n")
    override fun bind(
        post: PostTable,
        content: PostTableContent,
        reactions: ReactionsTable.Reactions,
        entity: TranslationEntity?
    ) {
        // Any other content type leaves every view untouched, so the card keeps whatever an
        // earlier bind put there.
        if (content !is PostTableContent.Audio) return

        // This is null when there is no entity or its fields are of another kind, so every
        // translated lookup below yields null and falls back to the original.
        val trans = entity?.fields as? TranslationEntity.Fields.Audio
        val shouldTrans = entity?.takeIf { it.show } != null

        // ======= Post data
        binding.source.text = content.source
        binding.source.isVisible = content.source.isNotNullOrBlank()

        binding.headline.text = (if (shouldTrans) trans?.headline else null) ?: post.headline
        binding.headline.isVisible =
            ((if (shouldTrans) trans?.headline else null) ?: post.headline).isNotNullOrBlank()

        binding.audioView.apply {
            // ======= Preview
            val image = content.preview
            val audio = content.audio
            // With no holder this reads ©null, but the next line hides it in that case.
            previewCopyright.text = "©${image?.holder}"
            previewCopyright.isVisible = image?.holder.isNotNullOrBlank()
            preview.loadImage {
                url = image?.url ?: audio?.thumb
            }
            val previewUrl = image?.url ?: audio?.thumb
            // Width and height fall back separately, so an image with no height takes its height
            // from the audio.
            val width = image?.width ?: audio?.width
            val height = image?.height ?: audio?.height
            preview.isVisible = previewUrl.isNotNullOrBlank()
            preview.dimensionRatio(width, height)

            ////// ======= Content
            caption.text = (if (shouldTrans) trans?.caption else null) ?: content.caption
            caption.isVisible = ((if (shouldTrans) trans?.caption else null)
                ?: content.caption).isNotNullOrBlank()

            bindLongText(
                tvText = text,
                tvReadMore = readMoreAction,
                text = (if (shouldTrans) trans?.text else null) ?: content.text,
                abstract = (if (shouldTrans) trans?.abstract else null) ?: content.abstract
            )
            postedTime.text =
                DateFormatter.formatCardDate(root.context, post.updatedAt)
            // The time shows only when showAuthor is off.
            postedTime.isVisible = !post.options.showAuthor

            // The player always gets the untranslated headline and caption. Missing audio gives an
            // empty url and a zero duration.
            val track = AudioPlayer.Audio(
                id = post.id,
                title = post.headline,
                subtitle = content.caption?.clearHtmlFormatting(),
                source = content.source,
                thumb = image?.url ?: audio?.thumb,
                url = audio?.url ?: "",
                duration = audio?.duration ?: 0L
            )
            playerAudio.setAudio(track)

            // ======== Actions
            readMoreAction.setOnClickListener { delegate?.onPostClick(it, post) }
            preview.apply {
                setOnClickListener {
                    delegate?.onPostClick(it, post)
                }
            }

            // This relies on bindLongText above having set readMoreAction's visibility. Clearing
            // the listener in the other branch stops a handler left by an earlier bind of this
            // binding from firing.
            if (readMoreAction.isVisible) {
                binding.root.setOnClickListener {
                    delegate?.onPostClick(it, post)
                }
            } else {
                binding.root.setOnClickListener(null)
            }
        }
    }
}
