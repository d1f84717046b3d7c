/*
 * Keeps channels, stories, posts, feeds, notifications and reactions in memory, each group behind
 * its own coroutine mutex. Every post saved through saveItems, saveTopItems or saveTopFeed also
 * goes into one shared array keyed by post id, and the like state of its comments is handed to
 * Comments. Reactions are stored apart from posts and replace a post's own reactions when it is
 * read through getTopStoryItems or findItem. findItem does not suspend, so it reads items and
 * reactions under their object monitors, and the writers shown take those monitors too.
 */
package io.brasarel.sdk.v2.data.db.content

import androidx.collection.LongSparseArray
import io.brasarel.sdk.v2.data.entities.ChannelData
import io.brasarel.sdk.v2.data.entities.NotificationData
import io.brasarel.sdk.v2.data.entities.StoryDataV2
import io.brasarel.sdk.v2.data.entities.posts.ArticlePostData
import io.brasarel.sdk.v2.data.entities.posts.AudioPostData
import io.brasarel.sdk.v2.data.entities.posts.GalleryPostData
import io.brasarel.sdk.v2.data.entities.posts.PostData
import io.brasarel.sdk.v2.data.entities.posts.SocialPostData
import io.brasarel.sdk.v2.data.entities.posts.TextPostData
import io.brasarel.sdk.v2.data.entities.posts.VideoPostData
import io.brasarel.sdk.v2.data.mappers.toEntity
import io.brasarel.sdk.v2.domain.entities.PostEntity
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// In-memory cache for channels, stories, posts, feeds, notifications and reactions
class ContentLocal {

    /**
     * Guards only the channels list.
     */
    private val _channels = Mutex()
    private val channels = mutableListOf<ChannelData>()

    /**
     * Guards stories, topItems, topFeed and writes to items; items is also locked by its own
     * monitor because findItem reads it without this mutex.
     */
    private val _stories = Mutex()
    private val stories = hashMapOf<Long, List<StoryDataV2>>()
    private val topItems = hashMapOf<Long, List<PostData>>()
    private val topFeed = hashMapOf<Long, List<PostData>>()
    /**
     * Posts from all save paths share this array, so saving a post again under the same id
     * replaces the earlier one.
     */
    private val items = LongSparseArray<PostData>(500)

    private val _notifications = Mutex()
    private val notifications = hashMapOf<Long, List<NotificationData>>()

    private val _reactions = Mutex()
    /**
     * Entries here take precedence over the reactions carried inside a cached post.
     */
    private val reactions = hashMapOf<Long, PostData.Reactions>()

    /**
     * Takes the two locks one after the other, never nested, and leaves notifications and
     * reactions as they are.
     */
    suspend fun clear() {
        _channels.withLock {
            channels.clear()
        }
        _stories.withLock {
            stories.clear()
            topItems.clear()
            topFeed.clear()
            synchronized(items) { items.clear() }
        }
    }

    suspend fun saveChannels(list: List<ChannelData>) {
        _channels.withLock {
            // Replaces the whole list, so saving an empty list leaves no channels cached.
            channels.clear()
            channels.addAll(list)
        }
    }

    suspend fun getChannels(): List<ChannelData> {
        // Return copies so callers don't share the cached instances
        return _channels.withLock { channels.map {  it.copy() } }
    }

    suspend fun saveItems(list: List<PostData>) {
        _stories.withLock {
            // If the list holds the same id twice, the later post wins.
            synchronized(items) { list.forEach { items.put(it.id, it) } }
            // Comment likes are recorded under the comment's id while the stories lock is still
            // held.
            list.map { it.comments }
                .flatten()
                .forEach { Comments.saveCommentLikes(it.id, it.likes, it.liked) }
        }
    }

    suspend fun saveTopItems(storyId: Long, list: List<PostData>) {
        _stories.withLock {
            // Replaces any earlier list for this story rather than merging with it.
            topItems[storyId] = list
            synchronized(items) { list.forEach { items.put(it.id, it) } }
            list.map { it.comments }
                .flatten()
                .forEach { Comments.saveCommentLikes(it.id, it.likes, it.liked) }
        }
    }

    suspend fun getTopStoryItems(storyId: Long): List<PostData> {
        // The stories lock is released before the reactions lock is taken, so the two are never
        // held at once; an unknown story gives an empty list.
        val unMapped = _stories.withLock { topItems[storyId] } ?: return emptyList()

        return _reactions.withLock {
            unMapped.map {
                // For example, if post 7 has stored reactions R, its copy carries R; otherwise it
                // keeps its own reactions.
                val r = reactions[it.id] ?: it.reactions

                // Each subtype needs its own copy call, since the base type offers none here; the
                // stored post itself is not modified.
                when (it) {
                    is ArticlePostData -> it.copy(reactions = r)
                    is AudioPostData -> it.copy(reactions = r)
                    is GalleryPostData -> it.copy(reactions = r)
                    is SocialPostData -> it.copy(reactions = r)
                    is TextPostData -> it.copy(reactions = r)
                    is VideoPostData -> it.copy(reactions = r)
                }
            }
        }
    }

    /**
     * Returns null when the id has never been saved or was removed by clear.
     */
    fun findItem(postId: Long): PostEntity? {

        // Reads items and reactions under their monitors rather than the mutexes, unlike the suspend getters.
        return synchronized(items) { items[postId] }?.let { post ->
            synchronized(reactions) { when (post) {
                is ArticlePostData -> post.copy(
                    reactions = reactions[post.id] ?: post.reactions
                )
                is AudioPostData -> post.copy(
                    reactions = reactions[post.id] ?: post.reactions
                )
                is GalleryPostData -> post.copy(
                    reactions = reactions[post.id] ?: post.reactions
                )
                is SocialPostData -> post.copy(
                    reactions = reactions[post.id] ?: post.reactions
                )
                is TextPostData -> post.copy(
                    reactions = reactions[post.id] ?: post.reactions
                )
                is VideoPostData -> post.copy(
                    reactions = reactions[post.id] ?: post.reactions
                )
            } }.toEntity()
        }
    }

    suspend fun saveTopFeed(channelId: Long, list: List<PostData>) {
        _stories.withLock {
            topFeed[channelId] = list
            synchronized(items) { list.forEach { items.put(it.id, it) } }
            list.map { it.comments }
                .flatten()
                .forEach { Comments.saveCommentLikes(it.id, it.likes, it.liked) }
        }
    }

    suspend fun getTopFeedItems(channelId: Long): List<PostData> {
        // Unlike getTopStoryItems, these posts are returned without the stored reactions applied.
        return _stories.withLock { topFeed[channelId] ?: emptyList() }
    }

    suspend fun saveStories(channelId: Long, list: List<StoryDataV2>) {
        _stories.withLock { stories[channelId] = list }
    }

    suspend fun getStories(channelId: Long): List<StoryDataV2> {
        return _stories.withLock { stories[channelId] } ?: emptyList()
    }

    suspend fun getTopNotifications(channelId: Long): List<NotificationData> {
        return _notifications.withLock { notifications[channelId] } ?: emptyList()
    }

    suspend fun saveTopNotifications(channelId: Long, list: List<NotificationData>) {
        _notifications.withLock { notifications[channelId] = list }
    }

    suspend fun getReactions(postId: Long): PostData.Reactions? {
        return _reactions.withLock { reactions[postId]}
    }

    /**
     * Ids with no stored reactions are left out of the map, and repeated ids yield a single entry.
     */
    suspend fun getReactions(postIds: List<Long>): Map<Long, PostData.Reactions> {
        return _reactions.withLock {
            postIds.mapNotNull {
                reactions[it]?.let { rnx -> Pair(it, rnx) }
            }.toMap()
        }
    }

    suspend fun saveReactions(
        postId: Long,
        rnx: PostData.Reactions,
        force: Boolean = false
    ) {
        _reactions.withLock {
            // Without force, only the first reactions saved for a post are kept; force overwrites
            // them.
            if (force || !reactions.containsKey(postId)) {
                // The monitor is taken as well because findItem reads this map without the mutex.
                synchronized(reactions) { reactions[postId] = rnx }
            }
        }
    }
}
