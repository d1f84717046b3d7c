/*
 * Creates a direct chat in a channel through the API and stores it in the local database. It then
 * joins the chat through messaging and returns the new chat id.
 */
package io.brasarel.sdk.v2.domain.usecases.chat

import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.chat.data.api.asEntity
import io.brasarel.sdk.chat.data.cache.asTable
import io.brasarel.sdk.data.api.ChatApi
import io.brasarel.sdk.data.api.beans.chat.CreateDirectChatRequest
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.messaging.PubnubMessaging

class CreateP2PChatUseCase(
    private val api: ChatApi,
    private val db: AppDatabase
) {

    /**
     * Read once from Brasarel when the use case is built.
     */
    val messaging: PubnubMessaging = Brasarel.messaging

    suspend operator fun invoke(channelId: Long, userId: Long): Long {
        // Direct chat: the name is left null and the member list holds only userId.
        val dmRequest = CreateDirectChatRequest(name = null, users = listOf(userId))
        val chat = api.createChat(channelId, dmRequest).asEntity().asTable()
        db.chatsDao().addChat(chat)
        // Runs only after the API call and database insert succeed, so a failure there means the
        // chat is never joined.
        messaging.joinChat(chat.id)
        return chat.id
    }
}
