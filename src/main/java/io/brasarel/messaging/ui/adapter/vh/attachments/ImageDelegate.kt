/*
 * Renders an image with the shared long-text headline and body, plus a rounded image and a
 * caption. The image is sized to its width and height. The image and the read-more view report
 * separate click events, both carrying the content id.
 */
package io.brasarel.messaging.ui.adapter.vh.attachments

import android.view.ViewGroup
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import io.kit.base.dpI
import io.brasarel.messaging.ui.adapter.events.ClickEvent
import io.brasarel.messaging.ui.adapter.vh.setRatio
import io.brasarel.messaging.ui.adapter.vh.setText
import io.brasarel.messaging.ui.databinding.MsgAttachmentImageBinding
import io.brasarel.messaging.ui.li
import io.brasarel.messaging.ui.loadImage
import io.brasarel.messaging.ui.models.MessageContent
import io.brasarel.messaging.ui.onClick

internal class ImageDelegate (container: ViewGroup) : AbstractLongTextDelegate<MessageContent.Image>(container) {

    private val binding = MsgAttachmentImageBinding.inflate(container.li, container, true)

    override  val headline = binding.msgHeadlie
    override  val text = binding.msgText
    override  val readMore = binding.msgReadMore

    init {
        binding.root.clipChildren = true
        binding.root.clipToOutline = true
    }

    override fun bind(content: MessageContent.Image) {
        super.bind(content)

        // The corner radius is 16 dp, converted to pixels by dpI before Glide applies it.
        binding.msgImage.loadImage {
            load(content.image.url)
                .transform(RoundedCorners(16.dpI))
        }
        binding.msgImage.setRatio(content.image.width, content.image.height)

        binding.msgCaption.setText(content.image.caption, true)


        // Tapping the image and tapping read-more emit different events, so the owner of click can
        // tell them apart.
        binding.msgImage.onClick {
            click(ClickEvent.ShortClickEvent.OnAttchmentClick.OnImageClick(content.id))
        }
        readMore.onClick {
            click(ClickEvent.ShortClickEvent.OnAttchmentClick.OnImageReadMoreClick(content.id))
        }

    }
}
