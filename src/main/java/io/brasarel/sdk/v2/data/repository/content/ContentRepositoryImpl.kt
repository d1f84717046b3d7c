/*
 * Serves story, feed, channel, notification and reaction data by reading either the remote API or
 * the local cache, writing results into the cache, and mapping data models to domain entities.
 * Most "remote: Boolean" methods pick the source from the flag and then save the list back to the
 * cache even when it was just read from there. Reactions are stored separately from items, keyed
 * by item id, so list loaders save each item's reactions as well as the items. Background
 * dispatching is set only in getRemoteChannels; other calls run on the caller's context.
 */
package io.brasarel.sdk.v2.data.repository.content

import io.brasarel.sdk.v2.data.api.content.ContentRemote
import io.brasarel.sdk.v2.data.db.content.ContentLocal
import io.brasarel.sdk.v2.data.mappers.toData
import io.brasarel.sdk.v2.data.mappers.toEntity
import io.brasarel.sdk.v2.data.util.toData
import io.brasarel.sdk.v2.data.util.toEntity
import io.brasarel.sdk.v2.domain.entities.ChannelEntityV2
import io.brasarel.sdk.v2.domain.entities.NotificationEntity
import io.brasarel.sdk.v2.domain.entities.PostEntity
import io.brasarel.sdk.v2.domain.entities.StoryEntity
import io.brasarel.sdk.v2.domain.entities.StoryEntityV2
import io.brasarel.sdk.v2.domain.repos.ContentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Keeps no state of its own; everything persistent lives in the injected cache, and the remote
 * client does the network calls.
 */
internal class ContentRepositoryImpl(
    val remote: ContentRemote,
    val cache: ContentLocal
) : ContentRepository {

    // Runs the suspending callback for every element and returns the same collection.
    private suspend fun <T, C : Collection<T>> C.doOnEach(callback: suspend (T) -> Unit): C =
        run { forEach { callback(it) };this }

    /**
     * Loads page 0 of a story's items, saves each item's reactions first, and then stores the
     * whole list as that story's top items before mapping.
     */
    override suspend fun fetchStoryItems(id: Long): List<PostEntity> =
        remote.getStoryItems(id, 0)
            .doOnEach { cache.saveReactions(it.id, it.reactions) }
            .also { cache.saveTopItems(id, it) }.map { it.toEntity() }

    /**
     * A null from the remote skips caching and yields null. A found attachment is stored through
     * the general item store, not as a top item.
     */
    override suspend fun getAttachmentFromApi(itemId: Long, attachmentId: Long): PostEntity? =
        remote.getAttachment(itemId, attachmentId)?.also {
            cache.saveItems(listOf(it))
        }?.toEntity()

    override suspend fun getAttachmentFromCache(itemId: Long, attachmentId: Long): PostEntity? =
        cache.findItem(attachmentId)

    override suspend fun getCachedItem(storyId: Long, itemId: Long): PostEntity? =
        cache.findItem(itemId)

    /**
     * mapValues keeps the cache's item-id keys and converts only the reaction values.
     */
    override suspend fun getCachedReactions(ids: List<Long>): Map<Long, PostEntity.Reactions> =
        cache.getReactions(ids).mapValues { it.value.toEntity() }

    override suspend fun getCachedStoryItems(storyId: Long): List<PostEntity> =
        cache.getTopStoryItems(storyId).map { it.toEntity() }

    /**
     * Saves the full channel list before filtering, so a missing id still refreshes the cache and
     * then returns null.
     */
    override suspend fun getChannel(id: Long, remote: Boolean): ChannelEntityV2? =
        (if (remote) this.remote.getChannels()
        else cache.getChannels()).also { cache.saveChannels(it) }
            .firstOrNull { channel -> channel.id == id }
            ?.toEntity()

    /**
     * The list-level toEntity extension does the mapping after the chosen source has been written
     * back to the cache.
     */
    override suspend fun getChannels(remote: Boolean, unpub: Boolean, admin: Boolean): List<ChannelEntityV2> =
        (if (remote) this.remote.getChannels() else cache.getChannels())
            .also { cache.saveChannels(it) }
            .toEntity()

    override suspend fun getChannelsLocal(): List<ChannelEntityV2> = cache.getChannels().toEntity()

    /**
     * Requests pages of 75. For page 0 the items become the channel's top feed; for page 2, for
     * example, they go to the general item store through saveItems.
     */
    override suspend fun getFeed(id: Long, page: Int): List<PostEntity> =
        remote.getFeed(id, page, 75).doOnEach { cache.saveReactions(it.id, it.reactions) }
            .also { if (page == 0) cache.saveTopFeed(id, it) else cache.saveItems(it) }.toEntity()

    override suspend fun getFeedTopItems(id: Long): List<PostEntity> =
        cache.getTopFeedItems(id).toEntity()

    override suspend fun getMoreNotifications(id: Long, page: Int): List<NotificationEntity> =
        remote.getNotifications(id, page).toEntity()

    /**
     * The flags go straight to the remote call. The cache write and the mapping also run on
     * Dispatchers.Default.
     */
    override suspend fun getRemoteChannels(unpublished: Boolean, readOnly: Boolean): List<ChannelEntityV2> =
        withContext(Dispatchers.Default) {
            remote.getChannels(unpublished, readOnly).also { cache.saveChannels(it) }.toEntity()
        }

    /**
     * Unlike fetchStoryItems, saves only reactions and never the items themselves.
     */
    override suspend fun getRemoteStoryItems(id: Long, page: Int): List<PostEntity> =
        remote.getStoryItems(id, page).doOnEach { cache.saveReactions(it.id, it.reactions) }
            .map { it.toEntity() }

    override suspend fun getStories(channelId: Long, remote: Boolean): List<StoryEntityV2> =
        (if (remote) this.remote.getChannelStories(channelId, false) else cache.getStories(channelId))
            .also { cache.saveStories(channelId, it) }
            .map { it.toEntity() }

    override suspend fun getStoriesLocal(id: Long): List<StoryEntityV2> =
        cache.getStories(id).map { it.toEntity() }

    override suspend fun getStoriesOld(id: Long): List<StoryEntity> =
        error("Deprecated")

    /**
     * The remote branch returns story/item pairs directly; the cache branch builds them by loading
     * each story's top items.
     */
    override suspend fun getStoriesWithItems(
        channelId: Long,
        remote: Boolean
    ): List<Pair<StoryEntityV2, List<PostEntity>>> =
        (if (remote) this.remote.getChannelStoriesWithItems(channelId, false)
        else cache.getStories(channelId).map { it to cache.getTopStoryItems(it.id) }).also {
            // For two stories holding three and zero items, this saves both stories, then makes
            // three saveReactions calls and two saveTopItems calls, one with an empty list.
            cache.saveStories(channelId, it.map { it.first })
            it.flatMap { it.second }.forEach { cache.saveReactions(it.id, it.reactions) }
            it.doOnEach { (story, items) -> cache.saveTopItems(story.id, items) }
        }.map { it.first.toEntity() to it.second.toEntity() }

    override suspend fun getStory(id: Long, storyId: Long): StoryEntity {
        TODO("Not yet implemented")
    }

    override suspend fun getStoryCached(id: Long, storyId: Long): StoryEntityV2? =
        cache.getStories(id).firstOrNull { it.id == storyId }?.toEntity()

    /**
     * Stores the page through saveItems rather than as top items, then saves each item's
     * reactions.
     */
    override suspend fun getStoryItems(id: Long, page: Int): List<PostEntity> =
        remote.getStoryItems(id, page).also { cache.saveItems(it) }
            .doOnEach { cache.saveReactions(it.id, it.reactions) }.toEntity()

    override suspend fun getStoryOld(id: Long, storyId: Long): StoryEntity =
        error("Deprecated")

    /**
     * Reads the channel's stories from the remote without writing anything to the cache.
     */
    override suspend fun getStoryRemote(id: Long, storyId: Long): StoryEntityV2? =
        remote.getChannelStories(id, false).firstOrNull { it.id == storyId }?.toEntity()

    override suspend fun getStoryTopItems(id: Long): List<PostEntity> =
        cache.getTopStoryItems(id).toEntity()

    /**
     * The remote branch always asks for page 0, and whichever list is returned replaces the
     * channel's top notifications.
     */
    override suspend fun getTopNotifications(channeId: Long, remote: Boolean): List<NotificationEntity> =
        (if (remote) this.remote.getNotifications(channeId, 0) else cache.getTopNotifications(channeId)).also {
            cache.saveTopNotifications(channeId, it)
        }.toEntity()

    /**
     * Caches the reaction totals returned by the server for itemId, not the single reaction that
     * was sent.
     */
    override suspend fun postReaction(id: Long, itemId: Long, reaction: PostEntity.Reaction): PostEntity.Reactions =
        remote.postReaction(id, itemId, reaction.toData()).also {
            cache.saveReactions(itemId, it, true)
        }.toEntity()

    /**
     * Writes to the cache only, with the same true flag that postReaction uses, and never contacts
     * the remote.
     */
    override suspend fun saveReactions(id: Long, reactions: PostEntity.Reactions) {
        cache.saveReactions(id, reactions.toData(), true)
    }

    /**
     * Cache-only lookup that, unlike the flagged overload, writes nothing back.
     */
    override suspend fun getChannel(id: Long): ChannelEntityV2? =
        cache.getChannels().firstOrNull { it.id == id }?.toEntity()
}
