package io.brasarel.sdk.messaging.db.tables

/**
 * The self flag keeps the current user's read position apart from others' for the same chat.
 */
class TableReadState(
    val chatId: Long,
    val self: Boolean,
    val messageId: Long
)
