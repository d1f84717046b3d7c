/*
 * Fetches forwarding targets and forwards a card to a chat over the network. Both Retrofit
 * services come from the Koin-provided Retrofit instance. Channel ids from getChannels feed the
 * chat and story lookups, and an empty channel result raises AuthSessionExpired.
 */
package io.brasarel.sdk.services

import io.brasarel.sdk.AuthSessionExpired
import io.brasarel.sdk.model.TChannel
import io.brasarel.sdk.model.TChat
import io.brasarel.sdk.model.TStory
import io.brasarel.sdk.net.apis.ChatService
import io.brasarel.sdk.net.apis.ContentService
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import retrofit2.Retrofit

class ForwardService : KoinComponent {

    val contentService: ContentService = get<Retrofit>()
        .create(ContentService::class.java)
    val chatService: ChatService = get<Retrofit>()
        .create(ChatService::class.java)

    /**
     * A null or empty comment picks the overload without a comment argument, so no empty comment
     * is sent.
     */
    suspend fun forwardCard(chatId: Long, postId: Long, comment: String?) { if (comment.isNullOrEmpty()) chatService.forwardCardAsync(chatId, postId).await() else chatService.forwardCardAsync(chatId, postId, comment).await() }

    // An empty channel list means the session is no longer valid
    suspend fun getChannels(): List<TChannel> = contentService.loadChannelsAsync(true, false).await().also {
        if (it.isEmpty()) throw AuthSessionExpired()
    }

    suspend fun getChannelsChats(channelId: Long): List<TChat> = chatService.getChatsAsync(channelId).await().chats

    suspend fun getChannelsStories(channelId: Long): List<TStory> = contentService.loadStoriesAsync(channelId, true).await()
}
