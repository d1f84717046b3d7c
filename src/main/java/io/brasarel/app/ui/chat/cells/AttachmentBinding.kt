/*
 * Binds a chat post's attachment data into one of five view-binding layouts, one subclass per post
 * kind. Callers hold one subclass wrapped around its inflated layout and call bind with whatever
 * post the row carries. Each bind first checks that the post is the matching Post subtype; on null
 * or any other subtype it returns without touching the views, so they keep whatever an earlier
 * bind put there. Gallery, Text and Video share the same long-text rule, which caps the body at
 * eight lines and shows the read-more view.
 */
package io.brasarel.app.ui.chat.cells

import android.text.TextUtils
import android.view.View
import com.bumptech.glide.request.RequestOptions
import io.kit.base.HtmlUtil
import io.kit.base.LinkUtil
import io.kit.base.extentions.formatString
import io.kit.base.dpI
import io.kit.uimessages.utils.DateUtil
import io.brasarel.app.R
import io.brasarel.app.databinding.IncludeAttachmentArticleBinding
import io.brasarel.app.databinding.IncludeAttachmentGalleryBinding
import io.brasarel.app.databinding.IncludeAttachmentSocialBinding
import io.brasarel.app.databinding.IncludeAttachmentTextBinding
import io.brasarel.app.databinding.IncludeAttachmentVideoBinding
import io.brasarel.app.utils.isNotNullOrBlank
import io.brasarel.app.v2.utils.dimensionRatio
import io.brasarel.app.v2.utils.loadImage
import io.brasarel.sdk.domain.entity.Post

sealed class AttachmentBinding {

    /**
     * Expects the Post subtype matching the concrete subclass; anything else, including null, is
     * ignored.
     */
    abstract fun bind(post: Post?)

    /**
     * Fills an article card: the preview image, source, title and an optional abstract.
     */
    class ArticleBinding(val binding: IncludeAttachmentArticleBinding) : AttachmentBinding() {
        override fun bind(post: Post?) {
            val binding = binding
            if (post != null && post is Post.Article) {
                // Clipping the root to its outline keeps the preview image inside the root's
                // outline.
                binding.root.clipChildren = true
                binding.root.clipToOutline = true
                binding.preview.loadImage {
                    url = post.image?.url
                    isVisible = { post.image?.url.isNotNullOrBlank() }
                    // Width and height may be null; they are passed unchanged to dimensionRatio
                    // with the image view.
                    applyRatio = { it.dimensionRatio(post.image?.width, post.image?.height) }
                }
                binding.root.clipToOutline = true
                binding.source.text = post.source
                binding.title.text = post.title
                binding.description.text = post.abstract
                binding.description.visibility =
                    if (post.abstract.isNotNullOrBlank()) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Fills a gallery card; only the first gallery entry supplies the caption and preview image,
     * so an empty gallery leaves both without a value.
     */
    class GalleryBinding(val binding: IncludeAttachmentGalleryBinding) : AttachmentBinding() {
        override fun bind(post: Post?) {
            val binding = binding
            if (post != null && post is Post.Gallery) {
                binding.root.clipChildren = true
                binding.root.clipToOutline = true
                binding.headline.text = post.headline
                binding.headline.visibility =
                    if (post.headline.isNotNullOrBlank()) View.VISIBLE else View.GONE
                // firstOrNull returns null on an empty gallery, so caption text and URL become
                // null rather than throwing.
                binding.caption.text = post.gallery.firstOrNull()?.description
                binding.caption.visibility =
                    if (post.gallery.firstOrNull()?.description.isNotNullOrBlank()) View.VISIBLE else View.GONE
                binding.text.text = HtmlUtil.formatted(post.text)
                binding.text.visibility = if (post.text.isNotNullOrBlank()) View.VISIBLE else View.GONE
                LinkUtil.applyAll(binding.text)
                binding.text.movementMethod = LinkUtil.movementMethod

                val text = post.text.orEmpty()
                // Long means at least 360 characters, or 8 or more line breaks within the first
                // 360. For example, 200 characters with 8 newlines is long, while 120 characters
                // with 7 newlines is not.
                val isLong = text.length >= 360 || text.take(360).filter { it == '\n' }.count() >= 8

                // Integer.MAX_VALUE lifts the line cap for short text, because a recycled view may
                // still carry the limit of 8 from a previous long post.
                binding.text.maxLines = if (isLong) 8 else Integer.MAX_VALUE
                binding.text.ellipsize = TextUtils.TruncateAt.END

                binding.attachmentReadMore.visibility = if (isLong) View.VISIBLE else View.GONE
                // Only the bottom padding changes: 10 dp when the read-more view is shown,
                // otherwise 0.
                binding.root.setPadding(
                    binding.root.paddingLeft,
                    binding.root.paddingTop,
                    binding.root.paddingRight,
                    if (isLong) 10.dpI else 0.dpI
                )
                binding.preview.loadImage {
                    url = post.gallery.firstOrNull()?.image?.url
                    isVisible = { post.gallery.firstOrNull()?.image?.url.isNotNullOrBlank() }
                    // The lambda looks up the first image again instead of capturing the one used
                    // for the URL; both reads come from the same post.
                    applyRatio = { im ->
                        val image = post.gallery.firstOrNull()?.image
                        im.dimensionRatio(image?.width, image?.height)
                    }
                }
            }
        }
    }

    /**
     * Fills a quoted social post: the author's avatar, name and handle line, the quote text and an
     * optional image.
     */
    class SocialBinding(val binding: IncludeAttachmentSocialBinding) : AttachmentBinding() {
        override fun bind(post: Post?) {
            val binding = binding
            if (post != null && post is Post.Social) {
                binding.quoteAuthorAvatar.loadImage {
                    url = post.quoteAuthorImage
                    options = RequestOptions().centerCrop()
                }
                binding.quoteAuthorName.text = post.quoteAuthorName
                // The handle line is built from a string resource with three arguments: the
                // handle, the source (empty when null) and a date.
                binding.quoteAuthorHandle.text =
                    binding.root.context.formatString(
                        R.string.quote_person_handle,
                        post.quoteAuthorHandle,
                        post.source.orEmpty(),
                        DateUtil.format(post.quotePosted ?: post.createdAt, "MMM d")
                    )
                binding.quoteText.text = post.text
                binding.quoteText.visibility =
                    if (post.text.isNotNullOrBlank()) View.VISIBLE else View.GONE
                binding.quoteImage.loadImage {
                    url = post.image?.url
                    isVisible = { post.image?.url.isNotNullOrBlank() }
                    applyRatio = {
                        it.dimensionRatio(
                            post.image?.width,
                            post.image?.height
                        )
                    }
                }
            }
        }
    }

    /**
     * Fills a plain text card with a headline and an HTML-formatted body with links, using the
     * same long-text cap and padding as GalleryBinding.
     */
    class TextBinding(val binding: IncludeAttachmentTextBinding) : AttachmentBinding() {
        override fun bind(post: Post?) {
            val binding = binding
            if (post != null && post is Post.Text) {
                binding.headline.text = post.headline
                binding.headline.visibility =
                    if (post.headline.isNotNullOrBlank()) View.VISIBLE else View.GONE
                binding.text.text = HtmlUtil.formatted(post.text)
                binding.text.visibility = if (post.text.isNotNullOrBlank()) View.VISIBLE else View.GONE
                LinkUtil.applyAll(binding.text)
                binding.text.movementMethod = LinkUtil.movementMethod

                val text = post.text.orEmpty()
                // This uses the same thresholds as GalleryBinding: 360 characters or 8 newlines
                // within the first 360.
                val isLong = text.length >= 360 || text.take(360).filter { it == '\n' }.count() >= 8

                binding.text.maxLines = if (isLong) 8 else Integer.MAX_VALUE
                binding.text.ellipsize = TextUtils.TruncateAt.END

                binding.attachmentReadMore.visibility = if (isLong) View.VISIBLE else View.GONE
                binding.root.setPadding(
                    binding.root.paddingLeft,
                    binding.root.paddingTop,
                    binding.root.paddingRight,
                    if (isLong) 10.dpI else 0.dpI
                )
            }
        }
    }

    /**
     * Fills a video card: headline, caption, body text and a still preview image. The body uses
     * the same long-text rule as the other cards.
     */
    class VideoBinding(val binding: IncludeAttachmentVideoBinding) : AttachmentBinding() {
        override fun bind(post: Post?) {
            val binding = binding
            if (post != null && post is Post.Video) {
                binding.root.clipChildren = true
                binding.root.clipToOutline = true
                binding.headline.text = post.headline
                binding.headline.visibility =
                    if (post.headline.isNotNullOrBlank()) View.VISIBLE else View.GONE
                binding.caption.text = post.caption
                binding.caption.visibility = if (post.caption.isNotNullOrBlank()) View.VISIBLE else View.GONE
                binding.text.text = HtmlUtil.formatted(post.text)
                binding.text.visibility = if (post.text.isNotNullOrBlank()) View.VISIBLE else View.GONE
                LinkUtil.applyAll(binding.text)
                binding.text.movementMethod = LinkUtil.movementMethod

                val text = post.text.orEmpty()
                val isLong = text.length >= 360 || text.take(360).filter { it == '\n' }.count() >= 8

                binding.text.maxLines = if (isLong) 8 else Integer.MAX_VALUE
                binding.text.ellipsize = TextUtils.TruncateAt.END

                binding.attachmentReadMore.visibility = if (isLong) View.VISIBLE else View.GONE

                // Each of url, width and height falls back on its own from the preview to the
                // video. A preview with a URL but no width can therefore be paired with the
                // video's width.
                val thumb = post.preview?.url ?: post.video?.thumb
                val width = post.preview?.width ?: post.video?.width
                val height = post.preview?.height ?: post.video?.height

                binding.preview.loadImage {
                    url = thumb
                    isVisible = { thumb.isNotNullOrBlank() }
                    // The ratio uses the width and height resolved above, so the image view is
                    // sized from the same source that chose each dimension.
                    applyRatio = { im -> im.dimensionRatio(width, height) }
                }
            }
        }
    }
}
