/*
 * Treats a trimmed string as HTML and turns newlines into <br>. When underline is false, each link
 * span is replaced by a URLSpan with the same URL and range that draws no underline.
 */
package io.kit.uimessages.utils

import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.URLSpan

@Suppress("DEPRECATION")
fun String.fromHtml(underline: Boolean): CharSequence {
    // HTML parsing collapses raw newlines, so each one becomes <br> to keep the line breaks.
    val text: Spanned = Html.fromHtml(trim().replace("\n", "<br>")).run {
        if (underline) return@run this
        val text = SpannableString(this).apply {
            getSpans(0, length, URLSpan::class.java).forEach { span ->
                val start = getSpanStart(span)
                val end = getSpanEnd(span)
                // The old span is removed before its replacement goes in at the saved start and
                // end, so each range has one link.
                removeSpan(span)
                setSpan(object: URLSpan(span.url) {
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                }, start, end, 0)
            }
        }
        text
    }
    return text
}
