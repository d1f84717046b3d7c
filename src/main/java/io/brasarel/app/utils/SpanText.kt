/*
 * Collects plain and bold text into one SpannableStringBuilder by running the given block only
 * when build is called.
 */
package io.brasarel.app.utils

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

@Deprecated("")
class SpanText(private val block: SpanText.() -> Unit) {

    val builder = SpannableStringBuilder()

    fun text(sequence: CharSequence?) {
        if (sequence == null) return
        builder.append(sequence)
    }

    fun space(count: Int = 1) {
        builder.append(" ".repeat(count))
    }

    fun bold(sequence: CharSequence?) {
        if (sequence == null) return
        // Exclusive-exclusive bounds stop the bold from spreading onto text appended right after
        // it.
        builder.append(sequence, StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun build(): CharSequence {
        this.block()
        return builder
    }
}
