/*
 * Builds and recognises the channel names used for chat messages, presence, changes and read
 * receipts, and for the user and channel services. getDesctiptors returns the four names of a chat
 * in a fixed order. SubscriptionManager subscribes to these names.
 */
package io.brasarel.messaging

/**
 * patterns of the channel names that are used for various information exchanges
 */
val PATTERN_CHAT_MESSAGES_CHANNEL = Regex("^chat.\\d*$")
/**
 * getPresence(7) gives "chat.7-pnpres", which matches this pattern but not the messages pattern,
 * because that pattern is anchored at "$".
 */
val PATTERN_CHAT_PRESENSE_CHANNEL = Regex("^chat.\\d*-pnpres$")
/**
 * Unlike the first two patterns, this one needs at least one digit.
 */
val PATTERN_CHAT_CHANGES_CHANNEL = Regex("^chat\\.\\d+.changes$")
val PATTERN_CHAT_RECEIPTS_CHANNEL = Regex("^read-receipts\\.\\d+$")
val PATTERN_USER_CHANNEL = Regex("^user-service\\.\\d+$")
val PATTERN_CHANNEL_CHANNEL = Regex("^channel-service\\.\\d+$")


// extension methods for the pair of chat id and message id
val Pair<Long, Long>.chatId get() = this.first
/**
 * Reads the message id from the second element of the pair.
 */
val Pair<Long, Long>.messageId get() = this.second


fun getMessages(chatId: Long): String = "chat.$chatId"
fun getPresence(chatId: Long): String = "chat.$chatId-pnpres"
fun getChanges(chatId: Long): String = "chat.$chatId.changes"
fun getReceipts(chatId: Long): String = "read-receipts.$chatId"

fun String.isMessages() = PATTERN_CHAT_MESSAGES_CHANNEL.matches(this)
fun String.isPresence() = PATTERN_CHAT_PRESENSE_CHANNEL.matches(this)
fun String.isChanges() = PATTERN_CHAT_CHANGES_CHANNEL.matches(this)
fun String.isReceipts() = PATTERN_CHAT_RECEIPTS_CHANNEL.matches(this)
fun String.isUser() = PATTERN_USER_CHANNEL.matches(this)
fun String.isChannel() = PATTERN_CHANNEL_CHANNEL.matches(this)


/**
 * Returns four names per id, in id order. An empty list gives an empty result.
 */
fun List<Long>.getDesctiptors(): List<String> {
    return this.map { id ->
        listOf(
            getMessages(id),
            getPresence(id),
            getChanges(id),
            getReceipts(id)
        )
    }.flatten()
}

fun getDesctiptors(chatId: Long): List<String> {
    return listOf(
        getMessages(chatId),
        getPresence(chatId),
        getChanges(chatId),
        getReceipts(chatId)
    )
}
