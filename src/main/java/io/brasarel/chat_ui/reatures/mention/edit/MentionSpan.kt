/*
 * Marks a mentioned user in text: a tap shows the title in a short toast, and the span is drawn in
 * link colour without underline.
 */
package io.brasarel.chat_ui.reatures.mention.edit

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast

class MentionSpan(val id: Long, val title: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        Toast.makeText(widget.context, title, Toast.LENGTH_SHORT).show()
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
