/*
 * Fills a text view from an HTML abstract or, if that is blank, from the full text, and shows the
 * read-more view only when more text exists. Links stay clickable, while other taps on the text
 * are forwarded to the nearest clickable ancestor.
 */
package io.brasarel.app.ui.adapter.util

import android.view.View
import android.widget.TextView
import io.kit.base.LinkUtil
import io.kit.base.extentions.trimTo
import io.brasarel.app.utils.isNotNullOrBlank
import io.brasarel.app.utils.visible
import io.brasarel.app.v2.presentation.ui.util.spanned
import io.brasarel.app.v2.utils.setGoneOrVisible

fun bindLongText(
    tvText: TextView,
    tvReadMore: TextView,
    text: String?,
    abstract: String?,
    showReadMore: Boolean = true
) {
    tvText.text = if (abstract.isNotNullOrBlank()) {
        spanned(tvText.context) {
            appendHtml(abstract!!) {
                underlinedLinks(false)
            }
            tvText.setGoneOrVisible(false)
            tvReadMore.visible(!text.isNullOrEmpty())
        }.trim()
    } else if (text.isNotNullOrBlank()) {
        spanned(tvText.context) {
            val maxLen = 300
            appendHtml(text!!.trimTo(maxLen)) {
                underlinedLinks(false)
            }
            tvText.setGoneOrVisible(false)
            // Example: a 450-character text shows read-more, while a 300-character one does not.
            tvReadMore.visible(text.length > maxLen)
        }.trim()
    } else {
        tvReadMore.visible(false)
        tvText.setGoneOrVisible(showReadMore)
        ""
    }

    LinkUtil.applyAll(tvText)
    tvText.movementMethod = LinkUtil.movementMethod
    tvText.linksClickable = true
    tvText.setOnClickListener { view ->
        val parent = view.parent as? View ?: return@setOnClickListener
        var target = parent
        // The walk starts at the parent rather than the view, since the view now has its own
        // listener; if no ancestor has one, the tap is dropped.
        while (!target.hasOnClickListeners()) {
            val t = target.parent as? View?
            if (t == null) {
                return@setOnClickListener
            } else {
                target = t
            }
        }

        target.performClick()
    }
}
