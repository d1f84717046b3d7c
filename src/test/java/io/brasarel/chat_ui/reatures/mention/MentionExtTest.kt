package io.brasarel.chat_ui.reatures.mention

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import io.brasarel.chat_ui.reatures.mention.edit.MentionSpan
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MentionExtTest {

    @Test
    fun mentionSurvivesEncodingAndDecoding() {
        // "@An" typed at the end gets replaced by the chosen member.
        val text: Editable = SpannableStringBuilder("hi @An")
        // The range 3..5 covers the three characters of "@An" in "hi @An", and the chosen member
        // replaces them.
        text.insertMention(42L, "Ann Lee", 3..5)

        val html = text.toHtmlEncoded().toString()
        // The space after the closing tag is added by the insertion, so typing can go on after the
        // mention.
        assertEquals("hi <a href=\"user://42\">@Ann Lee</a> ", html)

        val decoded = html.messageHtmlToSpanned() as Spanned
        assertEquals("hi @Ann Lee ", decoded.toString())
        val span = decoded.getSpans(0, decoded.length, MentionSpan::class.java).single()
        assertEquals(42L, span.id)
        // The span covers exactly "@Ann Lee" and not the trailing space.
        assertEquals("@Ann Lee", decoded.subSequence(decoded.getSpanStart(span), decoded.getSpanEnd(span)).toString())
    }

    @Test
    fun aMentionWithoutAnIdIsShownAsPlainText() {
        val decoded = "hi <a href=\"user://\">@Ann</a>!".messageHtmlToSpanned() as Spanned
        assertEquals("hi @Ann!", decoded.toString())
        assertEquals(0, decoded.getSpans(0, decoded.length, MentionSpan::class.java).size)
    }
}
