package io.brasarel.sdk.messaging

/**
 * Flat record of one action on a message, keyed by its timetoken.
 */
data class MessageActionBean(
    val timetoken: Long,
    val messageId: Long,
    val userId: Long,
    val type: String,
    val value: String
)
