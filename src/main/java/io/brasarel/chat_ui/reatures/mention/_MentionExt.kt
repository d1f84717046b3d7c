package io.brasarel.chat_ui.reatures.mention

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import io.brasarel.chat_ui.reatures.mention.edit.MentionSpan
import io.brasarel.chat_ui.reatures.mention.suggestions.MentionSuggestion

fun Editable.insertMention(suggestion: MentionSuggestion, range: IntRange) {
    insertMention(suggestion.id, suggestion.title, range)
}

fun Editable.insertMention(id: Long, title: String, range: IntRange, endWith: String = " ") {
    val mentionText = "@${title}"
    replace(range.first, range.last + 1, "${mentionText}${endWith}")
    // The span covers only "@title", not endWith; e.g. range 4..6 with title Ann gives "@Ann " and
    // a span on 4 up to 8.
    setSpan(MentionSpan(id, title), range.first, range.first + mentionText.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
}


fun Editable.toHtmlEncoded(): CharSequence {
    val builder = SpannableStringBuilder(this)
    val mentions = builder.getSpans(0, builder.length, MentionSpan::class.java)
    mentions.forEach { span ->
        val range = IntRange(builder.getSpanStart(span), builder.getSpanEnd(span))
        builder.removeSpan(span)
        builder.replace(range.first, range.last, "<a href=\"user://${span.id}\">@${span.title}</a>")
    }
    return builder.toString()
}

private val MENTION_HTML_PATTERN by lazy { Regex("<a href=\"user://(\\d*)\">@([a-zA-ZÄäÖöÜüß0-9 _\\-@.'\"]*)</a>") }

fun String.messageHtmlToSpanned(): CharSequence {
    val builder = SpannableStringBuilder(this)
    var found = true
    // Each pass rewrites the first anchor as plain "@title", which no longer matches, so the loop
    // ends once no anchor is left.
    while (found) {
        val result = MENTION_HTML_PATTERN.find(builder)
        found = result != null
        if (result != null) {
            // An empty or out-of-range id leaves only the plain "@title" text.
            val id = result.groupValues[1].toLongOrNull()
            if (id != null) {
                builder.insertMention(id, result.groupValues[2], result.range, "")
            } else {
                builder.replace(result.range.first, result.range.last + 1, "@${result.groupValues[2]}")
            }
        }
    }
    return builder
}
