/*
 * Shows a loading placeholder by inflating its layout into the container at construction, with
 * children clipped to the root. Bind changes nothing, so the layout appears unchanged for every
 * Loading item.
 */
package io.brasarel.messaging.ui.adapter.vh.attachments

import android.view.ViewGroup
import io.brasarel.messaging.ui.databinding.MsgAttachmentLoadingBinding
import io.brasarel.messaging.ui.li
import io.brasarel.messaging.ui.models.MessageContent

internal class LoadingDelegate (container: ViewGroup) : AttachmentDelegate<MessageContent.Loading>(container) {

    private val binding = MsgAttachmentLoadingBinding.inflate(container.li, container, true)

    init {
        binding.root.clipChildren = true
        binding.root.clipToOutline = true
    }

    override fun bind(content: MessageContent.Loading) {
    }
}
