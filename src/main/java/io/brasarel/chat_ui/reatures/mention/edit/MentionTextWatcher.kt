/*
 * Watches an editable field, reports when an edit lands inside an "@query" token, and drops
 * mention spans that a deletion reaches. Deletions are handled in beforeTextChanged and matching
 * runs in onTextChanged. isMentioningNow limits onMentioningEnd to one call per mentioning
 * session.
 */
package io.brasarel.chat_ui.reatures.mention.edit

import android.text.Editable
import android.text.TextWatcher
import io.kit.base.LOG
import io.kit.base.kotlin.cross

class MentionTextWatcher(val callback: MentioningCallback) :
    TextWatcher {

    interface MentioningCallback {
        fun onMentioningEnd()
        fun onMentioningStart(query: String, range: IntRange)
    }

    private var isMentioningNow = false

    companion object {
        /**
         * \B lets @ count only at the start or after a non-word character, so "a@b" is skipped;
         * the query may be empty.
         */
        const val MENTION_PATTERN = "\\B@([a-zA-ZÄäÖöÜüß0-9]*)"
    }

    private val pattern = Regex(MENTION_PATTERN)
    private fun checkMentioning(
        s: CharSequence,
        start: Int,
        before: Int
    ) {
        val inputRange = IntRange(start - before, start)
        var found = false
        pattern.findAll(s).forEach {
            // Only the first match crossing the edited range is reported, and it is reported again
            // on every edit while it stays matched.
            if (!found && it.range.cross(inputRange)) {
                found = true
                callback.onMentioningStart(it.groupValues[1], it.range)
                isMentioningNow = true
            }
        }
        if (!found && isMentioningNow) {
            isMentioningNow = false
            callback.onMentioningEnd()
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        LOG.d(
            "MentionTextWatcher",
            "beforeTextChanged(s: $s, start: $start, count: $count, after: $after)"
        )
        // Needs the watcher on editable text; a removal touching a span's position drops the whole
        // span and leaves plain text.
        val editable = s as Editable
        if (count > after) {
            editable.getSpans(start, start, MentionSpan::class.java).forEach {
                editable.removeSpan(it)
            }
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        checkMentioning(s, start, before)
        LOG.d(
            "MentionTextWatcher",
            "onTextChanged(s: $s, start: $start, before:$before, count: $count)"
        )

    }
}
