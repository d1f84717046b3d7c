/*
 * Fetches channels, stories and posts from ContentApi and turns them into database table rows,
 * mostly posts paired with their reaction rows. Each load method maps API beans through
 * MapperUtil, then writes positions, channel ids and story ids onto the resulting PostTable rows
 * before returning them. The single-post loads catch any exception, log it and return null, while
 * the list loads let exceptions reach the caller. Extension properties at the end give names to
 * the parts of the Pair and Triple results.
 */
package io.brasarel.sdk.data.repo

import android.util.Log
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.api.ContentApi
import io.brasarel.sdk.data.api.beans.posts.common.PostBean
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.channels.ChannelTable
import io.brasarel.sdk.data.db.tables.stories.StoryTable

internal class ContentRemote(private val api: ContentApi) {

    /**
     * A null list gives two empty lists; beans whose mapping returns null are dropped, so posts
     * and reactions stay equal in length and aligned by index.
     */
    private fun todb(list: List<PostBean>?): Pair<List<PostTable>, List<ReactionsTable>> {
        if (list == null) return Pair(listOf(), listOf())
        val results = list.mapNotNull { bean ->
            val value = MapperUtil.Posts.map(bean)
            value
        }
        val posts = results.map { it.first }
        val reactions = results.map { it.second }
        return Pair(posts, reactions)
    }

    suspend fun loadAttachment(
        chatId: Long,
        postId: Long
    ): Pair<PostTable, ReactionsTable>? {
        return try {
            val ids = listOf(postId)
            val api = api.getAttachments(chatId, ids)
            // first() throws on an empty response, and the catch turns that into a null result.
            val first = api.first()
            MapperUtil.Posts.map(first)
        } catch (exc: Exception) {
            Log.e("API", "loadAttachment(chatId:${chatId},postId:${postId})")
            null
        }
    }

    /**
     * Positions restart at 0 within each story, so posts from different stories share position
     * values; each post's story id is overwritten with its parent story's id.
     */
    suspend fun loadChannelStories(channelId: Long): Triple<List<StoryTable>, List<PostTable>, List<ReactionsTable>> {
        val result = api.loadStories(channelId, false, false, includeComments = true)
            .map {
                val story = MapperUtil.Stories.toDB(it)
                val (posts, reactions) = todb(it.items)
                posts.forEachIndexed { idx, post ->
                    post.position = idx
                    post.channel = channelId
                    post.story.id = story.id
                }
                story to Pair(posts, reactions)
            }
        val stories = result.map { it.first }
        // Flattening keeps story order, so the combined posts stay grouped by story, and reactions
        // follow the same order.
        val posts = result.map { it.second.first }.flatten()
        val reactions = result.map { it.second.second }.flatten()
        return Triple(stories, posts, reactions)
    }

    suspend fun loadChannels(): List<ChannelTable> {
        return api.loadChannels().mapIndexed { idx, it ->
            MapperUtil.Channels.toDB(it, idx)
        }
    }

    suspend fun loadFeed(
        channelId: Long,
        offset: Int = 0
    ): Pair<List<PostTable>, List<ReactionsTable>> {
        // The page size is fixed at 20; positions are assigned after failed mappings are dropped,
        // so offset 40 with one unmappable bean yields positions 40 to 58.
        val api = api.loadFeed(channelId, offset, 20)
        val result = api.data.mapNotNull { MapperUtil.Posts.map(it) }
        val posts = result.map { it.first }
        val reactions = result.map { it.second }
        posts.forEachIndexed { idx, post ->
            post.position = idx + offset
            post.channel = channelId
        }
        return Pair(posts, reactions)
    }

    suspend fun loadPost(
        storyId: Long,
        postId: Long
    ): Pair<PostTable, ReactionsTable>? {
        return try {
            val bean = MapperUtil.Posts.map(api.getPost(storyId, postId))
            // The channel comes from the global Brasarel.activeChannel, not the response; the safe
            // call skips this when mapping returned null.
            bean?.first?.channel = Brasarel.activeChannel
            bean
        } catch (exc: Exception) {
            Log.e("API", "loadPost(storyId:${storyId},postId:${postId})")
            null
        }
    }

    suspend fun loadStoryItems(storyId: Long, offset: Int = 0): StoryResult {
        val api = api.loadStoryItems(storyId, offset)
        val result = api.data.mapNotNull { MapperUtil.Posts.map(it) }
        val posts = result.map { it.first }
        val reactions = result.map { it.second }
        posts.forEachIndexed { idx, post ->
            post.position = idx + offset
            // The channel is taken from the active channel at call time, as in loadPost.
            post.channel = Brasarel.activeChannel
            post.story.id = storyId
        }
        // The end of pagination is judged from the raw response being empty, so a page whose beans
        // all fail mapping still counts as not finished.
        return StoryResult(posts, reactions, api.data.isEmpty())
    }

    /**
     * Carries one page of story items with a flag telling the pager to stop requesting further
     * offsets.
     */
    data class StoryResult(
        val posts: List<PostTable>,
        val reactions: List<ReactionsTable>,
        val endOfPaginationReached: Boolean
    )

}

//Triples
val Triple<List<StoryTable>, List<PostTable>, List<ReactionsTable>>.posts: List<PostTable>
    get() = this.second

/**
 * These accessors only rename Triple components, so they are correct only for triples built in
 * stories, posts, reactions order, as loadChannelStories returns.
 */
val Triple<List<StoryTable>, List<PostTable>, List<ReactionsTable>>.reactions: List<ReactionsTable>
    get() = this.third

val Triple<List<StoryTable>, List<PostTable>, List<ReactionsTable>>.stories: List<StoryTable>
    get() = this.first

//Pairs
val Pair<List<PostTable>, List<ReactionsTable>>.posts: List<PostTable>
    get() = this.first

val Pair<List<PostTable>, List<ReactionsTable>>.reactions: List<ReactionsTable>
    get() = this.second
