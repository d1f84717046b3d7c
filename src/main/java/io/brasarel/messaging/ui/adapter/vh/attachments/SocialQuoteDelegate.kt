/*
 * Shows a social-media quote attachment in a layout that is inflated straight into the container
 * and attached to it. Each bind call fills the author avatar, the author name, a handle line, the
 * quote text and an optional image. The whole card reports a click that carries the content id.
 */
package io.brasarel.messaging.ui.adapter.vh.attachments

import android.view.View
import android.view.ViewGroup
import io.kit.base.DateUtil
import io.kit.base.extentions.formatString
import io.brasarel.messaging.ui.R
import io.brasarel.messaging.ui.adapter.events.ClickEvent
import io.brasarel.messaging.ui.adapter.vh.setRatio
import io.brasarel.messaging.ui.adapter.vh.setText
import io.brasarel.messaging.ui.databinding.MsgAttachmentSocialBinding
import io.brasarel.messaging.ui.li
import io.brasarel.messaging.ui.loadImage
import io.brasarel.messaging.ui.models.MessageContent
import io.brasarel.messaging.ui.onClick

class SocialQuoteDelegate(
    container: ViewGroup,
) : AttachmentDelegate<MessageContent.SocialQuote>(container) {

    private val binding = MsgAttachmentSocialBinding.inflate(container.li, container, true)

    init {
        // Clipping on the root makes the children, such as the image, get cut to the root's
        // outline.
        binding.root.clipChildren = true
        binding.root.clipToOutline = true
    }

    override fun bind(content: MessageContent.SocialQuote) = with(binding) {
        msgQuoteAuthorAvatar.loadImage {
            load(content.author.image)
                .circleCrop()
        }

        msgQuoteAuthorName.text = content.author.name
        // The handle line joins the handle, the source (an empty string when null) and the post
        // date in "MMM d" form, for example "Mar 4".
        msgQuoteAuthorHandle.text = root.context.formatString(
            R.string.quote_person_handle,
            content.author.handle,
            content.author.source ?: "",
            DateUtil.format(content.postedAt, "MMM d"),
        )
        // A blank quote hides the text view entirely, so it takes no space.
        msgQuote.setText(content.quote, goneIfBlank = true)
        // With an image, the view's ratio is set from its width and height before loading. Without
        // one, the view is set to GONE.
        if (content.image != null) {
            msgImage.setRatio(
                ratioWidth = content.image.width,
                ratioHeight = content.image.height,
            )
            msgImage.visibility = View.VISIBLE
            msgImage.loadImage { load(content.image.url) }
        } else {
            msgImage.visibility = View.GONE
        }

        root.onClick {
            click(ClickEvent.ShortClickEvent.OnAttchmentClick.OnSocialQuoteClick(content.id))
        }
    }
}
