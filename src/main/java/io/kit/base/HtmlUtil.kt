package io.kit.base

import io.kit.uimessages.utils.fromHtml

object HtmlUtil {

    /**
     * Renders HTML (line breaks kept, links underlined); null gives empty text.
     */
    fun formatted(html: String?): CharSequence = html?.fromHtml(underline = true) ?: ""
}
