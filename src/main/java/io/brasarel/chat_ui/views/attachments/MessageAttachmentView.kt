/*
 * Base class for attachment views: a subclass names a layout resource, init() inflates that layout
 * into this frame, and setAttachment fills it from a possibly null attachment.
 */
package io.brasarel.chat_ui.views.attachments

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import io.brasarel.sdk.messaging.db.tables.TableAttachment

abstract class MessageAttachmentView @JvmOverloads constructor(
    context: Context, set: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, set, defStyleAttr) {

    abstract val resId: Int

    /**
     * resId must already hold its value when this runs.
     */
    fun init() {
        View.inflate(context, resId, this)
    }

    abstract fun setAttachment(attachment: TableAttachment?)
}
