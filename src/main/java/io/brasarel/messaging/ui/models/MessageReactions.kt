/*
 * Holds one plain Int count for each of six fixed reaction kinds.
 */
package io.brasarel.messaging.ui.models

data class MessageReactions(
    val like: Int,
    val love: Int,
    val haha: Int,
    val wow: Int,
    val sad: Int,
    val angry: Int
)
