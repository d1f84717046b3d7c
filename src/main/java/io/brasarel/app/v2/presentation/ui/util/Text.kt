/*
 * Appends a plain text piece to a shared builder and styles the whole piece with the spans that
 * colorRes and bold collected before apply.
 */
package io.brasarel.app.v2.presentation.ui.util

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan

import androidx.core.content.ContextCompat

class Text(
        val context: Context,
        val builder: SpannableStringBuilder,
        val text: CharSequence
) {

    private val spans = mutableListOf<Any>()

    fun apply() {
        val start = builder.length
        builder.append(text)
        spans.forEach {
            // Inclusive start and exclusive end mean text inserted later at the piece's end stays
            // unstyled.
            builder.setSpan(it, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    @Suppress("unused")
    fun colorRes(colorId: Int) {
        spans.add(ForegroundColorSpan(ContextCompat.getColor(context, colorId)))
    }

    @Suppress("unused")
    fun bold() {
        spans.add(StyleSpan(Typeface.BOLD))
    }
}
