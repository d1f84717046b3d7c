/*
 * Fetches channels, attachments, feed pages and single items through a Koin-supplied Retrofit
 * ContentService, tagging items with their channel or story id and storing them in TStorage before
 * returning them.
 */
package io.brasarel.sdk

import io.brasarel.sdk.db.TStorage
import io.brasarel.sdk.model.TChannel
import io.brasarel.sdk.model.TItem
import io.brasarel.sdk.net.apis.ContentService
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import retrofit2.Retrofit

class ContentManager : KoinComponent {

    private val service: ContentService = get<Retrofit>().create(ContentService::class.java)

    /**
     * An empty channel list is raised as AuthSessionExpired instead of being returned.
     */
    suspend fun loadChannels(): List<TChannel> = service.loadChannelsAsync(true, true).await().ifEmpty {
        throw AuthSessionExpired()
    }

    suspend fun loadChatAttachmentById(chatId: Long, attachmentId: Long): TItem? {
        return service.getAttachment(chatId, attachmentId).first()
    }

    suspend fun loadFeed(channelId: Long, count: Long?, offset: Boolean?,limit:Int): List<TItem> {
        // The offset flag is sent only when count is non-null; otherwise null goes out.
        val offsetVal: Boolean? = count?.let { offset }
        val arrayModel = service.loadNewsFeed(channelId, count, offsetVal,limit)
        val items = arrayModel.data
        for (item in items) {
            item.channelId = channelId
        }
        TStorage.savePosts(items)
        return items
    }
    suspend fun loadItemByIdRemote(storyId: Long, feedItemId: Long): TItem? {
        val item = service.loadItemAsync(storyId, feedItemId).await()
        item?.storyId = storyId
        // The fetched item is cached by its cardId, replacing any earlier entry.
        item?.let { TStorage.itemCache[it.cardId] = it }
        return item
    }

}
