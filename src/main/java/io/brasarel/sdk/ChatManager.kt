/*
 * Creates a private direct chat with one user in an organisation by building a chat request and
 * sending it through the members API, then returns the new chat's id.
 */
package io.brasarel.sdk

import io.brasarel.sdk.data.types.ChatAccessType
import io.brasarel.sdk.data.types.ChatLevel
import io.brasarel.sdk.data.types.ChatType
import io.brasarel.sdk.messaging.builders.ChatRequestBuilder
import io.brasarel.sdk.net.apis.MembersService

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

import retrofit2.Retrofit

internal class ChatManager : KoinComponent {

    /**
     * The Retrofit instance comes from Koin, so it must be registered before the first ChatManager
     * is created.
     */
    private val api = get<Retrofit>().create(MembersService::class.java)

    suspend fun createDirectChat(orgId: Long, userId: Long): Long {
        val requestBuilder = ChatRequestBuilder()
            .addUser(userId)
            .setType(ChatType.Direct)
            .setAccess(ChatAccessType.Private)
            .setLevel(ChatLevel.Channel)
        // If createRequest returns null, the !! throws a NullPointerException to the caller before
        // any network call is made.
        val request = requestBuilder.createRequest()!!

        val result = api.createChatAsync(orgId, request).await()

        return result.chatId
    }
}
