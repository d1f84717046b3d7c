/*
 * Base for attachment renderers: each holds its container, exposes a replaceable no-op click
 * callback and binds one MessageContent subtype.
 */
package io.brasarel.messaging.ui.adapter.vh.attachments

import android.view.ViewGroup
import io.brasarel.messaging.ui.adapter.events.ClickEvent
import io.brasarel.messaging.ui.models.MessageContent

abstract class AttachmentDelegate<T : MessageContent>(val container: ViewGroup){
    var click: (ClickEvent) -> Unit = {}
    abstract fun bind(content: T)
}
