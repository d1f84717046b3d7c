/*
 * Suspending contract for channel content: channels, feed posts, stories and their items,
 * notifications, saved attachments and post reactions. Many reads come as local/cached and
 * remote/API pairs, and Boolean flags such as fromLocal, fromRemote, force and forceUpdate pick
 * the source per call. Reactions can be posted, saved per post and read back in bulk by post id.
 * Most story reads return StoryEntityV2, while getStory and the deprecated getStoriesOld and
 * getStoryOld return StoryEntity.
 */
package io.brasarel.sdk.v2.domain.repos

import io.brasarel.sdk.v2.domain.entities.ChannelEntityV2
import io.brasarel.sdk.v2.domain.entities.NotificationEntity
import io.brasarel.sdk.v2.domain.entities.PostEntity
import io.brasarel.sdk.v2.domain.entities.PostEntity.Reaction
import io.brasarel.sdk.v2.domain.entities.PostEntity.Reactions
import io.brasarel.sdk.v2.domain.entities.StoryEntity
import io.brasarel.sdk.v2.domain.entities.StoryEntityV2

interface ContentRepository {

    /**
     * The three flags are independent and the interface fixes no precedence between them, so
     * callers pass every combination explicitly.
     */
    suspend fun getChannels(
        fromLocal: Boolean,
        fromRemote: Boolean,
        force: Boolean
    ): List<ChannelEntityV2>

    // fetches remote data in control
    suspend fun getRemoteChannels(
        refresh: Boolean,
        notify: Boolean,
    ): List<ChannelEntityV2>

    /**
     * Both overloads may return null; the second one adds the force flag.
     */
    suspend fun getChannel(channelId: Long): ChannelEntityV2?
    suspend fun getChannel(channelId: Long, force: Boolean): ChannelEntityV2?

    suspend fun getFeed(
        channelId: Long,
        replyId: Int
    ): List<PostEntity>

    suspend fun getStories(
        channelId: Long,
        forceUpdate: Boolean,
    ): List<StoryEntityV2>

    /**
     * Each pair joins a story with its posts, so callers need no separate getStoryItems call per
     * story.
     */
    suspend fun getStoriesWithItems(
        channelId: Long,
        forceUpdate: Boolean
    ): List<Pair<StoryEntityV2, List<PostEntity>>>

    suspend fun getStoryItems(
        storyId: Long,
        page: Int
    ): List<PostEntity>

    suspend fun getFeedTopItems(channelId: Long): List<PostEntity>

    /**
     * Returns null when the story is not cached, like getStoryRemote when nothing is found.
     */
    suspend fun getStoryCached(
        channelId: Long,
        postId: Long
    ): StoryEntityV2?

    suspend fun getStoryRemote(
        channelId: Long,
        postId: Long
    ): StoryEntityV2?

    suspend fun getCachedStoryItems(itemId: Long): List<PostEntity>
    suspend fun fetchStoryItems(itemId: Long): List<PostEntity>

    /**
     * Takes a postId beside the storyId, where getStoryItems takes a page number.
     */
    suspend fun getRemoteStoryItems(
        storyId: Long,
        postId: Int
    ): List<PostEntity>

    suspend fun getStoryTopItems(storyId: Long): List<PostEntity>

    suspend fun getTopNotifications(
        channelId: Long,
        f: Boolean
    ): List<NotificationEntity>

    suspend fun getMoreNotifications(channelId: Long, page: Int): List<NotificationEntity>

    //saved attachments
    suspend fun getAttachmentFromApi(postId: Long, attachmentId: Long): PostEntity?
    /**
     * Returns null on a cache miss; the API variant returns null when the API has no post.
     */
    suspend fun getAttachmentFromCache(postId: Long, attachmentId: Long): PostEntity?

    suspend fun getCachedItem(postId: Long, storyId: Long): PostEntity?

    @Deprecated("")
    suspend fun getStoriesOld(channelId: Long): List<StoryEntity>
    suspend fun getStoriesLocal(channelId: Long): List<StoryEntityV2>
    @Deprecated("")
    suspend fun getStoryOld(channelId: Long, storyId: Long): StoryEntity
    suspend fun getStory(channelid: Long, storyId: Long): StoryEntity

    suspend fun postReaction(
        channelId: Long,
        postId: Long,
        reaction: Reaction
    ): Reactions

    // for posts
    suspend fun saveReactions(postId: Long, reactions: Reactions)
    /**
     * Keyed by post id, so one call covers posts whose reactions were stored one at a time through
     * saveReactions.
     */
    suspend fun getCachedReactions(posts: List<Long>): Map<Long, Reactions>

    //for local internal channels caching
    suspend fun getChannelsLocal(): List<ChannelEntityV2>

}
