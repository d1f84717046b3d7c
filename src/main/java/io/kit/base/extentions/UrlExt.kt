package io.kit.base.extentions

import android.util.Patterns

/**
 * The first web address in the text, or null when there is none.
 */
fun String.findUrl(): String? {
    // WEB_URL also matches bare hosts such as example.com, with no scheme.
    val matcher = Patterns.WEB_URL.matcher(this)
    return if (matcher.find()) matcher.group() else null
}
