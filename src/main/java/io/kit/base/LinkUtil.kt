package io.kit.base

import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.text.style.URLSpan
import android.text.util.Linkify
import android.widget.TextView

object LinkUtil {

    private const val USER_SCHEME = "user://"

    /**
     * A new AppLinkMovementMethod each time, so views never share highlight state.
     */
    val movementMethod: MovementMethod
        get() = AppLinkMovementMethod.newInstance()

    /**
     * Turns web addresses, e-mails and phone numbers in the text into links, keeping the links the
     * text already has (such as HTML anchors and user:// mentions). With onUserClick, a tap on a
     * mention reports the user id instead of opening the link.
     */
    fun applyAll(textView: TextView, onUserClick: ((userId: Long) -> Unit)? = null) {
        val text = SpannableString(textView.text)
        val existing = text.getSpans(0, text.length, URLSpan::class.java)
            .map { Triple(it, text.getSpanStart(it), text.getSpanEnd(it)) }

        // Linkify drops every URLSpan it finds, so the existing ones are put back afterwards and
        // new links overlapping them are discarded.
        Linkify.addLinks(text, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES or Linkify.PHONE_NUMBERS)
        text.getSpans(0, text.length, URLSpan::class.java).forEach { span ->
            val start = text.getSpanStart(span)
            val end = text.getSpanEnd(span)
            if (existing.any { (_, s, e) -> start < e && s < end }) text.removeSpan(span)
        }
        existing.forEach { (span, start, end) ->
            text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        textView.text = text

        if (onUserClick != null) {
            textView.movementMethod = AppLinkMovementMethod.newInstance()
                .setOnLinkClickListener { _, url ->
                    val userId = url.takeIf { it.startsWith(USER_SCHEME) }
                        ?.removePrefix(USER_SCHEME)?.toLongOrNull()
                    userId?.let(onUserClick) != null
                }
        } else if (textView.movementMethod !is LinkMovementMethod &&
            text.getSpans(0, text.length, URLSpan::class.java).isNotEmpty()
        ) {
            textView.movementMethod = movementMethod
        }
    }
}
