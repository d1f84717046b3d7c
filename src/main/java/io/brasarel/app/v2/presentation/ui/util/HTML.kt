/*
 * Turns an HTML fragment into styled text appended to a shared SpannableStringBuilder. apply
 * decodes entities, parses, optionally swaps link spans for underline-free ones, then appends the
 * result and re-anchors every span at builder offsets.
 */
package io.brasarel.app.v2.presentation.ui.util

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.URLSpan

import androidx.core.text.HtmlCompat

class HTML(
        val context: Context,
        val builder: SpannableStringBuilder,
        val html: CharSequence
) {

    /**
     * Read only by apply, so set it first.
     */
    private var underlinedLinks = true

    fun apply() {
        if (html.trim().isEmpty()) return
        // Raw newlines become <br>, since legacy mode would collapse them as whitespace.
        val span = HtmlCompat.fromHtml(
                decodeHtml(html.toString()).replace("\n", "<br>"),
                HtmlCompat.FROM_HTML_MODE_LEGACY
        ).let {
            if (!underlinedLinks) it.clearUnderlineLinks()
            else it
        }
        // Parsed offsets are relative to the fragment: a link at 0..4, appended after 10 existing
        // chars, moves to 10..14.
        val start = builder.length
        builder.append(span)
        span.getSpans(0, span.length, Any::class.java).forEach {
            val spanStart = span.getSpanStart(it)
            val spanEnd = span.getSpanEnd(it)
            // The inclusive end lets text inserted at a span's end join that span.
            builder.setSpan(it, spanStart + start, spanEnd + start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
        }
    }

    fun underlinedLinks(underlinedLinks: Boolean) {
        this.underlinedLinks = underlinedLinks
    }

    private fun Spanned.clearUnderlineLinks(): Spanned {
        val builder = SpannableString(this)
        val spans: Array<URLSpan> = builder.getSpans(0, builder.length, URLSpan::class.java)
        for (span in spans) {
            val start = builder.getSpanStart(span)
            val end = builder.getSpanEnd(span)
            builder.removeSpan(span)
            val url = span.url
            builder.setSpan(
                    URLSpanNoUnderline(url),
                    start, end,
                    0
            )
        }
        return builder
    }


    /**
     * Keeps URLSpan's click handling and color, and clears only the underline that super sets.
     */
    private class URLSpanNoUnderline(string: String) : URLSpan(string) {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }

    // Unescapes entities so that escaped markup is parsed as HTML
    private fun decodeHtml(html: String): String {
        // &amp; is replaced after &lt;, so "&amp;lt;" ends as "&lt;" and renders as a literal "<".
        return html
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&amp;", "&")
                .replace("&#39;", "'")
                .replace("&quot;","\"");
    }
}
