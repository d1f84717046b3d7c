/*
 * spannable runs a SpanText block and returns the built text. fill sets a TextView's text,
 * optionally as HTML and with clickable links.
 */
package io.brasarel.app.utils

import android.view.View
import android.widget.TextView
import io.kit.base.HtmlUtil
import io.kit.base.LinkUtil

fun spannable(block: SpanText.() -> Unit): CharSequence {
    return SpanText(block).build()
}

@Deprecated("")
fun TextView.fill(
    s: String?,
    hideIfEmpty: Boolean = false,
    html: Boolean = false,
    links: Boolean = false
) {
    text = if (html) HtmlUtil.formatted(s) else s

    if (links) {
        LinkUtil.applyAll(this)
        movementMethod = LinkUtil.movementMethod
    }

    // Unlike ImageView.loadImage, visibility is always written, so a hidden view becomes visible
    // again.
    visibility = if (hideIfEmpty && (s == null || s.isBlank())) View.GONE else View.VISIBLE
}
