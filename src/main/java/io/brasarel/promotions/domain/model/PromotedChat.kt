/*
 * Holds one promoted chat in domain form, with its kind, title, optional image string and creation
 * and update dates.
 */
package io.brasarel.promotions.domain.model

import java.util.Date

data class PromotedChat(
    val chatId: Long,
    val type: Type,
    val title: String,
    val image: String?,
    val created: Date,
    val updated: Date,
) {
    enum class Type {
        GroupChat,
        PublicChat
    }
}
