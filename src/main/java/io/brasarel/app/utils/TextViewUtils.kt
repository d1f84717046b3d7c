package io.brasarel.app.utils

import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.core.text.getSpans

fun TextView.addOnLinkClickListener(block: (View, String) -> Unit) {
    // Replaces every URLSpan with a span that hands the url to the block
    fun updateLinks(spannable: Spannable) {
        // Spans are collected before the loop, so replacing them while iterating does not skip
        // any.
        spannable.getSpans<URLSpan>(start = 0, end = spannable.length).forEach { original ->
            val start = spannable.getSpanStart(original)
            val end = spannable.getSpanEnd(original)
            val flags = spannable.getSpanFlags(original)
            val url = original.url

            val override = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    block(widget, url)
                }
            }

            spannable.removeSpan(original)
            // The start, end and flags of the original span are reused so the clickable range
            // stays the same.
            spannable.setSpan(override, start, end, flags)
        }
    }

    // The link spans are replaced in place when the text is already spannable, otherwise on a
    // copy that is then set back on the view.
    val original = text
    val spannable = original as? Spannable ?: SpannableString.valueOf(original)

    updateLinks(spannable)
    if (spannable !== original) text = spannable

    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun afterTextChanged(s: Editable?) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            (s as? Spannable)?.let(::updateLinks)
        }
    })

    // Without LinkMovementMethod, ClickableSpan taps are not delivered to onClick.
    movementMethod = LinkMovementMethod.getInstance()
}
