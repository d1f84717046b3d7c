/*
 * Holds one message: its ids, text, creation date, kind, and an optional extra value of any type.
 */
package io.kit.uimessages.view

import java.util.Date

class UIMessage(
    private val messageId: Long,
    private val authorId: Long,

    private var text: String,
    private val created: Date,

    private val type: Type,
    private val extra: Any? = null
) {
    enum class Type { Text, Info, Attachment }
}
