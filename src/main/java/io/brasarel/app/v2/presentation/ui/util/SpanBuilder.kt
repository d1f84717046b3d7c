/*
 * Accumulates text and HTML pieces into one SpannableStringBuilder in call order, with each
 * piece's options set by its block before the piece is appended.
 */
package io.brasarel.app.v2.presentation.ui.util

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned

class SpanBuilder(
        val context: Context
) {
    val builder = SpannableStringBuilder()

    @Suppress("unused")
    fun appendHtml(text: CharSequence, block: HTML.() -> Unit = {}) {
        val span = HTML(context, builder, text)
        // The block runs before apply so that options such as link underlining take effect.
        span.block()
        span.apply()
    }

    @Suppress("unused")
    fun appendRes(id: Int, vararg args: Any, block: Text.() -> Unit = {}) {
        appendText(context.getString(id, *args), block)
    }

    @Suppress("unused")
    fun appendText(text: CharSequence, block: Text.() -> Unit = {}) {
        val span = Text(context, builder, text)
        span.block()
        span.apply()
    }

    fun build(): Spanned {
        return builder
    }
}
