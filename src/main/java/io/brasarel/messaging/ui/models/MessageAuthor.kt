/*
 * Holds the identity, display name and optional avatar of a message's author.
 */
package io.brasarel.messaging.ui.models

data class MessageAuthor(
    val id: Long,
    val name: String,
    val avatar: String?
)
