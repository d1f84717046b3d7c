/*
 * Adapts audio content to the AttachmentDelegate contract without inflating any layout into the
 * container.
 */
package io.brasarel.messaging.ui.adapter.vh.attachments

import android.view.ViewGroup
import io.brasarel.messaging.ui.models.MessageContent

internal class AudioDelegate (container: ViewGroup) : AttachmentDelegate<MessageContent.Audio>(container) {

    override fun bind(content: MessageContent.Audio) {
    }
}
