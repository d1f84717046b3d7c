/*
 * Binding text content does nothing here: this delegate inflates no layout and sets no views.
 */
package io.brasarel.messaging.ui.adapter.vh.attachments

import android.view.ViewGroup
import io.brasarel.messaging.ui.models.MessageContent

class TextDelegate(
    container: ViewGroup,
) : AttachmentDelegate<MessageContent.Text>(container) {
    override fun bind(content: MessageContent.Text) {
    }
}
