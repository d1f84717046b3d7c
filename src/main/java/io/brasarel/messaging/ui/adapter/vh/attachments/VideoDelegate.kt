/*
 * Shows a video attachment as a still image with a caption. It builds on the long-text handling of
 * AbstractLongTextDelegate, which gets its headline, text and read-more views through the three
 * overridden properties. bind runs the base bind first and then fills the image. The image and the
 * read-more link each report their own click event with the content id.
 */
package io.brasarel.messaging.ui.adapter.vh.attachments

import android.view.ViewGroup
import android.widget.TextView
import io.brasarel.messaging.ui.adapter.events.ClickEvent
import io.brasarel.messaging.ui.adapter.vh.setRatio
import io.brasarel.messaging.ui.adapter.vh.setText
import io.brasarel.messaging.ui.databinding.MsgAttachmentVideoBinding
import io.brasarel.messaging.ui.li
import io.brasarel.messaging.ui.loadImage
import io.brasarel.messaging.ui.models.MessageContent
import io.brasarel.messaging.ui.onClick

class VideoDelegate(
    container: ViewGroup,
) : AbstractLongTextDelegate<MessageContent.Video>(container) {

    private val binding = MsgAttachmentVideoBinding.inflate(container.li, container, true)

    override val headline: TextView = binding.msgHeadlie
    override val text: TextView = binding.msgText
    override val readMore: TextView = binding.msgReadMore

    init {
        binding.root.clipChildren = true
        binding.root.clipToOutline = true
    }

    override fun bind(content: MessageContent.Video) = with(binding) {
        super.bind(content)
        val preview = content.video.preview

        // The URL, width and height each fall back on their own. If there is a preview with width
        // 640, the width is 640; if there is no preview, the video's own width and thumb are used.
        val imageUrl = preview?.url ?: content.video.thumb
        val rawW = content.video.preview?.width ?: content.video.width
        val rawH = content.video.preview?.height ?: content.video.height

        msgImage.loadImage {
            load(imageUrl)
        }
        msgImage.setRatio(rawW, rawH)
        // The caption is hidden when it is blank or when there is no preview.
        msgCaption.setText(preview?.caption, true)

        msgImage.onClick {
            click(ClickEvent.ShortClickEvent.OnAttchmentClick.OnVideoClick(content.id))
        }
        readMore.onClick {
            click(ClickEvent.ShortClickEvent.OnAttchmentClick.OnVideoReadMoreClick(content.id))
        }
    }
}
