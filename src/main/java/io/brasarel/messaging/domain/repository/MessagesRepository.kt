/*
 * Declares a suspending unread-message lookup that takes a chat's Long id.
 */
package io.brasarel.messaging.domain.repository

internal interface MessagesRepository {

    suspend fun getUnreadMessageCount(chatId: Long)

}
