/*
 * Declares a callable, suspending use case that returns a message count for a chat id.
 */
package io.brasarel.messaging.domain.use_case

internal interface GetNewMessagesCountByChatId {

    suspend operator fun invoke(chatId: Long): Int

}
