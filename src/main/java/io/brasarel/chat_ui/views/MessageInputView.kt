/*
 * Edit field that handles the paste action itself and exposes its text in encoded form. When the
 * context menu reports paste, pasteText reads the clipboard through cliphelper, prefers its HTML
 * text formatted by HtmlUtil, and replaces the current selection, or the whole text when the field
 * is unfocused. Every other menu item goes to the superclass.
 */
package io.brasarel.chat_ui.views

import android.content.ClipData
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import io.kit.base.HtmlUtil
import io.kit.base.clipboard.cliphelper
import io.kit.base.then
import io.brasarel.chat_ui.reatures.mention.toHtmlEncoded
import kotlin.math.max
import kotlin.math.min

/**
 * wrapper for [EditText], handling additional logic
 * such as pasting and message encoding
 */
class MessageInputView : AppCompatEditText {

    constructor(context: Context): this(context, null)
    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, android.R.attr.editTextStyle)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * implements conversion between [ClipData.Item] and text
     * insertion at cursor position
     */
    private fun pasteText() {
        val clipboard = cliphelper().get() ?: return
        // Falls back from HTML to plain text to an empty string, so a clip with neither clears the
        // range it replaces.
        val text = clipboard.htmlText?.let { HtmlUtil.formatted(it) } ?: clipboard?.text ?: ""

        //compute insert bounds
        var selectionStart = 0
        var selectionEnd = editableText.length

        //define actual paste bounds
        if (this.isFocused) {
            val dstart = this.selectionStart
            val dend = this.selectionEnd
            // Orders and clamps the ends, since a selection can run backwards or be -1: a
            // selection from 5 back to 2 replaces 2..5.
            selectionStart = max(0, min(dstart, dend))
            selectionEnd = max(0, max(dstart, dend))
        }

        editableText.replace(selectionStart, selectionEnd, text)
    }

    /**
     * @return message with encoded entries
     */
    fun getMessage() = editableText.toHtmlEncoded().toString()

    override fun onTextContextMenuItem(id: Int): Boolean {
        return if (id == android.R.id.paste) {
            pasteText().then(true)
        } else {
            super.onTextContextMenuItem(id)
        }
    }
}
