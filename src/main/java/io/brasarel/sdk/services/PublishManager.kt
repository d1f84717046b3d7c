/*
 * Gathers publishing destinations, parses URLs and uploads drafts. Channel and chat lists come
 * from the Retrofit-built PublishingService, while uploads go to a directly constructed
 * PostUploadService.
 */
package io.brasarel.sdk.services

import io.brasarel.sdk.model.sharing.Destination
import io.brasarel.sdk.net.apis.PostUploadService
import io.brasarel.sdk.net.apis.PublishingService
import io.brasarel.sdk.sharing.drafts.Draft
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import retrofit2.Retrofit

class PublishManager : KoinComponent {

    class UDestinations(
        val channels: List<PublishingService.UChannelModel>,
        val chats: Map<Long, List<PublishingService.UChatModel>>
    )

    private val service: PublishingService = get<Retrofit>()
        .create(PublishingService::class.java)

    private val uploadService = PostUploadService()

    /**
     * Every getChats call is issued before any result is awaited, and the results are then awaited
     * in channel order. With withChats false the chat map is empty, and a repeated channelId keeps
     * the last list.
     */
    suspend fun getUploadDestinations(withChats: Boolean) = withContext(Dispatchers.IO) {
        val channels = service.getChannels(true, false).await()
        val chats = if (!withChats) listOf() else channels.map {
            it.channelId to service.getChats(it.channelId)
        }.map {
            it.first to it.second.await().chats
        }
        UDestinations(channels, chats.toMap())
    }

    /**
     * Passes the url to the service and returns its awaited result.
     */
    suspend fun parseUrl(url: String) = service.parseUrlAsync(url).await()

    /**
     * Inputs are passed through to PostUploadService unchanged.
     */
    suspend fun upload(draft: Draft, destination: Destination, channelId: String, original: Boolean) { uploadService.uploadPost(draft, destination, channelId, original) }

}
