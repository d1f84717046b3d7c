/*
 * Strips HTML markup and returns only the plain text.
 */
package io.brasarel.app.utils

import androidx.core.text.HtmlCompat

fun CharSequence.clearHtmlFormatting(): String {
    return HtmlCompat.fromHtml(toString(), HtmlCompat.FROM_HTML_MODE_COMPACT).toString()
}
