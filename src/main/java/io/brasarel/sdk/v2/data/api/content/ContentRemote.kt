/*
 * Wraps a ContentService and converts its raw responses into the SDK entities PostData,
 * ChannelData, StoryDataV2 and NotificationData through the toData and from mappers. Every method
 * except getAttachment times the service call plus mapping and prints the elapsed milliseconds to
 * standard output. The class keeps no state beyond the service, so its methods can be called in
 * any order. Offsets of zero or less are sent to the service as null.
 */
package io.brasarel.sdk.v2.data.api.content

import io.brasarel.sdk.v2.data.api.mappers.toData
import io.brasarel.sdk.v2.data.api.mappers.toRaw
import io.brasarel.sdk.v2.data.entities.ChannelData
import io.brasarel.sdk.v2.data.entities.NotificationData
import io.brasarel.sdk.v2.data.entities.StoryDataV2
import io.brasarel.sdk.v2.data.entities.from
import io.brasarel.sdk.v2.data.entities.posts.PostData
import io.brasarel.sdk.v2.data.entities.posts.toData
import io.brasarel.sdk.v2.data.util.from

class ContentRemote(
    private val api: ContentService
) {

    /**
     * A null service result stays null; otherwise the raw post is mapped with toData. Unlike the
     * other methods, this one prints no timing.
     */
    suspend fun getAttachment(
        reactionId: Long,
        postId: Long
    ): PostData? {
        return api.getAttachment(reactionId, postId)?.toData()
    }


    suspend fun getChannelStories(
        channelId: Long,
        limit: Boolean
    ): List<StoryDataV2> {
        val startTime = System.currentTimeMillis()

        // Passes true as the second flag, while getChannelStoriesWithItems makes the same call
        // with false and also maps each story's items.
        val data = api.getChannelStories(channelId, true, limit)

        val result = data.map { story ->
            StoryDataV2.from(story)
        }

        println("ExecutionTime  getChannelStories ${System.currentTimeMillis() - startTime} ms")

        return result
    }

    suspend fun getChannelStoriesWithItems(
        channelId: Long,
        limit: Boolean
    ): List<Pair<StoryDataV2, List<PostData>>> {
        val startTime = System.currentTimeMillis()

        val data = api.getChannelStories(channelId, false, limit)

        // Each story becomes a pair of its StoryDataV2 and its items mapped with that story's id,
        // so a story with id 7 has its items mapped through toData(7).
        val result = data.map { story ->
            StoryDataV2.from(story) to story.items.toData(story.id)
        }

        println("ExecutionTime  getChannelStoriesWithItems ${System.currentTimeMillis() - startTime} ms")

        return result
    }


    /**
     * Both flags default to true and are passed to the service unchanged.
     */
    suspend fun getChannels(
        sub: Boolean = true,
        own: Boolean = true
    ): List<ChannelData> {
        val startTime = System.currentTimeMillis()

        val data = api.getChannels(sub, own).map { channel ->
            ChannelData.from(channel)
        }

        println("ExecutionTime getChannels ${System.currentTimeMillis() - startTime} ms")

        return data
    }


    /**
     * With the defaults, this requests up to 75 posts with offset null; the response's data field
     * is unwrapped before mapping.
     */
    suspend fun getFeed(
        chId: Long,
        offset: Int = 0,
        count: Int = 75
    ): List<PostData> {
        val startTime = System.currentTimeMillis()

        // A non-positive offset is sent as "no offset"
        val response = api.getChannelFeedByOffset(chId, offset.takeIf { it > 0 }, count).data
            .toData()

        println("ExecutionTime  getFeed ${System.currentTimeMillis() - startTime} ms")

        return response
    }

    suspend fun getNotifications(
        chId: Long,
        offset: Int
    ): List<NotificationData> {
        val startTime = System.currentTimeMillis()

        // The second argument is always true here, and an offset of 0 is sent as null, just as in
        // getFeed.
        val data = api.getNotifications(chId, true, offset.takeIf { it > 0 })
            .data
            .toData()

        println("ExecutionTime  getNotifications ${System.currentTimeMillis() - startTime} ms")

        return data
    }


    suspend fun getStoryItemById(
        chId: Long,
        postId: Long
    ): PostData {
        val startTime = System.currentTimeMillis()

        val data = api.getStoryItemById(chId, postId)

        // The channel id is passed to the mapper along with the raw item.
        val result = data.toData(chId)

        println("ExecutionTime   getStoryItemById ${System.currentTimeMillis() - startTime} ms")

        return result
    }

    suspend fun getStoryItems(
        chId: Long,
        offset: Int
    ): List<PostData> {
        val startTime = System.currentTimeMillis()

        // An offset of 5 is sent as 5, while 0 or -1 becomes null.
        val data = api.getStoryItems(chId, offset.takeIf { it > 0 }).data

        val result = data.toData(chId)

        println("ExecutionTime  getStoryItems ${System.currentTimeMillis() - startTime} ms")

        return result
    }


    suspend fun postReaction(
        chId: Long,
        postId: Long,
        reactions: PostData.Reaction
    ): PostData.Reactions {
        val startTime = System.currentTimeMillis()

        // The chosen reaction is converted to its raw form for the request, and only the reactions
        // part of the response is mapped and returned.
        val data = api.postReaction(chId, postId, reactions.toRaw()).reactions

        val result = data.toData()

        println("ExecutionTime  postReaction ${System.currentTimeMillis() - startTime} ms")

        return result
    }

}
