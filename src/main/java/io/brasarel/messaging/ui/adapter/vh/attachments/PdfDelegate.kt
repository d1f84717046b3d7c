/*
 * Adapts PDF content to the AttachmentDelegate contract without inflating any layout into the
 * container.
 */
package io.brasarel.messaging.ui.adapter.vh.attachments

import android.view.ViewGroup
import io.brasarel.messaging.ui.models.MessageContent

internal class PdfDelegate (container: ViewGroup) : AttachmentDelegate<MessageContent.Pdf>(container) {

    override fun bind(content: MessageContent.Pdf) {
    }
}
