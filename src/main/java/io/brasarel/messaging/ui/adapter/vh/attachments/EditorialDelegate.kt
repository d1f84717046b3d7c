/*
 * Renders editorial content with the shared long-text behaviour, inflating its own layout and
 * mapping its views to the base class's abstract properties. After the shared bind, read-more
 * emits an editorial event with the content id.
 */
package io.brasarel.messaging.ui.adapter.vh.attachments

import android.view.ViewGroup
import io.brasarel.messaging.ui.adapter.events.ClickEvent
import io.brasarel.messaging.ui.databinding.MsgAttachmentEditorialBinding
import io.brasarel.messaging.ui.li
import io.brasarel.messaging.ui.models.MessageContent
import io.brasarel.messaging.ui.onClick

internal class EditorialDelegate (container: ViewGroup) : AbstractLongTextDelegate<MessageContent.Editorial>(container) {

    private val binding = MsgAttachmentEditorialBinding.inflate(container.li, container, true)

    /**
     * These initializers read binding, so it must stay declared above them; property initializers
     * run in declaration order.
     */
    override val headline = binding.msgHeadlie
    override val text = binding.msgText
    override val readMore = binding.msgReadMore

    init {
        binding.root.clipChildren = true
        binding.root.clipToOutline = true
    }

    override fun bind(content: MessageContent.Editorial) {
        super.bind(content)
        readMore.onClick {
            click(ClickEvent.ShortClickEvent.OnAttchmentClick.OnEditorialReadMoreClick(content.id))
        }
    }
}
