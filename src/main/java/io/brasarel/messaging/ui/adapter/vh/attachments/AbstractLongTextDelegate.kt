/*
 * Renders a headline and a body that collapses to a fixed number of lines. Subclasses supply the
 * three views from a layout they inflate, call super.bind first, then attach their own read-more
 * click. The body is parsed as HTML, and links are applied to both views.
 */
package io.brasarel.messaging.ui.adapter.vh.attachments

import android.text.TextUtils
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import io.kit.base.LinkUtil
import io.brasarel.messaging.ui.adapter.vh.fromHtml
import io.brasarel.messaging.ui.adapter.vh.setText
import io.brasarel.messaging.ui.models.MessageContent
import io.brasarel.messaging.ui.onClick

/**
 * Body length in characters at or above which the text collapses; also the length of the prefix
 * scanned for newlines.
 */
internal const val SHORT_TEXT_MAX = 360
/**
 * Newline count in that prefix that triggers collapsing, and the maxLines used once collapsed.
 */
internal const val SHORT_LINE_MAX = 8

abstract class AbstractLongTextDelegate<T : MessageContent> (container: ViewGroup): AttachmentDelegate<T>(container) where T: MessageContent.LongText{

    abstract  val headline: TextView
    abstract  val text: TextView
    abstract  val readMore: TextView

    override fun bind(content: T) {


        headline.setText(content.headline, true)
        headline.onClick {  }

        val body = content.text ?: ""
        text.setText(body.fromHtml(), true)
        text.onClick {  }
        LinkUtil.applyAll(text)

        // Collapse the text when it is long or spans many lines
        val isLong = (body.length >= SHORT_TEXT_MAX).or(body.take(SHORT_TEXT_MAX).count { it == '\n' } >= SHORT_LINE_MAX)

        // The length test uses the raw HTML string, before parsing. A 200-character body with 8
        // newlines collapses to 8 lines and shows read-more. A 100-character body with 2 newlines
        // has no line limit.
        text.maxLines = if(isLong) SHORT_LINE_MAX else Int.MAX_VALUE
        text.ellipsize = TextUtils.TruncateAt.END
        readMore.isVisible = isLong

        text.isVisible = body.isBlank().not()

        LinkUtil.applyAll(headline)
    }
}
