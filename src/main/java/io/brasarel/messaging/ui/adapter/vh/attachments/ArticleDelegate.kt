/*
 * Shows an article preview: an optional image sized to its aspect ratio, then source, title and
 * description. Tapping the whole card reports an article click carrying the content id through the
 * inherited click callback.
 */
package io.brasarel.messaging.ui.adapter.vh.attachments

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import io.brasarel.messaging.ui.adapter.events.ClickEvent
import io.brasarel.messaging.ui.adapter.vh.setRatio
import io.brasarel.messaging.ui.adapter.vh.setText
import io.brasarel.messaging.ui.databinding.MsgAttachmentArticleBinding
import io.brasarel.messaging.ui.li
import io.brasarel.messaging.ui.models.MessageContent
import io.brasarel.messaging.ui.onClick

internal class ArticleDelegate( container: ViewGroup) : AttachmentDelegate<MessageContent.Article>(container) {

    /**
     * Inflating with attachToParent true adds the layout to the container when the delegate is
     * constructed.
     */
    private val binding = MsgAttachmentArticleBinding.inflate(container.li, container, true)

    init {
        binding.root.clipChildren = true
        binding.root.clipToOutline = true
    }

    override fun bind(content: MessageContent.Article) {


        // Both branches set visibility, so the image view always matches the content currently
        // bound rather than an earlier one.
        if(content.image != null) {
            binding.msgImage.isVisible = true
            binding.msgImage.setRatio(content.image.width,content.image.height)
            Glide.with(binding.msgImage).load(content.image.url).into(binding.msgImage)
        }else binding.msgImage.isVisible = false

        binding.msgSource.setText(content.source)
        binding.msgTitle.setText(content.title)

        binding.msgDescription.setText(content.description, true)

        // The listener is replaced on each bind, so it captures the id of the current content.
        binding.root.onClick {
            click(ClickEvent.ShortClickEvent.OnAttchmentClick.OnArticleClick(content.id))
        }



    }
}
