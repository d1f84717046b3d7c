/*
 * Serves channels, posts, stories, pinned items, reactions and translations by combining a remote
 * content API, a search remote and a Room database. Writes usually fetch from the network and save
 * into Room, and read methods return DAO results or flows that emit again when those tables
 * change. refresh runs the full reload: it sets the three state flows to Loading, runs
 * RefreshBlock, loads channels and then stories, the first feed page and the pinned items, saves
 * them all in one transaction and publishes Success states. Attachments are held in an in-memory
 * map for as long as this repository lives.
 */
package io.brasarel.sdk.data.repo

import android.util.Log
import androidx.room.withTransaction
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.api.ContentApi
import io.brasarel.sdk.data.api.PostSearchRemote
import io.brasarel.sdk.data.api.beans.translate.TranslateRequest
import io.brasarel.sdk.data.api.beans.translate.TranslationTarget
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.stories.StoryTable
import io.brasarel.sdk.data.entity.Channel
import io.brasarel.sdk.data.repo.feed.FeedRemoteMediator
import io.brasarel.sdk.data.repo.mappers.channels.fromDB
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

class ContentRepository(val api: ContentApi, val db: AppDatabase, val searchRemote: PostSearchRemote): IChannelRepo {

    /**
     * Cache keyed by post id, filled only by getAttachment and never cleared here.
     */
    private val attachments = mutableMapOf<Long, PostEntity>()

    /**
     * Success reports whether the loaded page was empty and whether pagination has ended; Error
     * takes a throwable but does not keep it as a property.
     */
    sealed class LoadState {
        class Success(val empty: Boolean, val endOfPagination: Boolean): LoadState()
        class Error(e: Throwable): LoadState()
        object Loading: LoadState()
    }

    /**
     * All three flows start as Success(false, false), meaning not empty and more to load, until
     * refresh or loadMorePinnedItems replaces them.
     */
    val pinnedState = MutableStateFlow<LoadState>(LoadState.Success(false, false))
    val feedState = MutableStateFlow<LoadState>(LoadState.Success(false, false))
    val storiesState = MutableStateFlow<LoadState>(LoadState.Success(false, false))

    private val remote = ContentRemote(api)

    /**
     * Looks in the feed table, then the stories table, then the network; a network result saves
     * only its reactions, so the post itself is fetched again on the next call.
     */
    suspend fun getPost(channelId: Long, postId: Long): PostEntity? {
        return db.feedDao().getPost(postId) ?: db.storiesDao().getPost(postId) ?: remote.loadPost(channelId, postId)?.let {
            db.reactionsDao().saveReactions(listOf(it.second))
            PostEntity(it.first, it.second, null)
        }
    }

    /**
     * Loads every stored story and filters in memory, returning null when no id matches.
     */
    suspend fun getStory(storyId: Long) = db.storiesDao().getStories().find { it.id == storyId }


    /**
     * Both tables are updated in one transaction because a post may be stored in either.
     */
    suspend fun increaseCommentsCount(postId: Long) {
        db.withTransaction {
            db.feedDao().increateCommentsCount(postId)
            db.storiesDao().increateCommentsCount(postId)
        }
    }

    suspend fun refresh(channelId: Long) = withContext(Dispatchers.IO) {
        pinnedState.value = LoadState.Loading
        feedState.value = LoadState.Loading
        storiesState.value = LoadState.Loading

        // RefreshBlock runs in its own transaction before any network call.
        db.withTransaction { RefreshBlock(this@ContentRepository)() }
        val channels = remote.loadChannels()

        // An empty channel list is treated as an expired session, and the three state flows stay
        // in Loading.
        if (channels.isEmpty()) {
            Brasarel.onSessionExpired()

            return@withContext
        }

        // Falls back to the first channel when the requested id is missing, so a request for 5
        // with channels 7 and 9 targets 7; since the list is not empty here, targetChannel is
        // never null.
        val targetChannel = channels.find { it.id == channelId } ?: channels.firstOrNull()

        val targetChannelId = targetChannel?.id ?: channelId
        val stories = remote.loadChannelStories(targetChannelId)

        val (feedPosts, feedReactions) = remote.loadFeed(targetChannelId, 0)
        val pinnedStoryId = targetChannel?.pinnedStoryId
        // pinnedItems stays null when the channel has no pinned story.
        val pinnedItems = pinnedStoryId?.let { remote.loadStoryItems(it.toLong(), 0) }

        // The active channel changes only when the fallback picked a different channel.
        if (targetChannel != null && targetChannel.id != channelId ) {
            Brasarel.setActiveChannel(targetChannel.id)
        }

        // Channels, stories, pinned items and the feed page are saved together, so observers see
        // them change at once.
        db.withTransaction { saveRefreshedData(channels, stories, pinnedItems, feedPosts to feedReactions) }

        val userState = ChannelEditState(channels)

        Brasarel.updateUserState(userState)

        // An empty first feed page counts as both empty and the end of pagination.
        feedState.value = LoadState.Success(feedPosts.isEmpty(), feedPosts.isEmpty())
        // Stories are always marked as fully loaded; stories.first is the list checked for
        // emptiness.
        storiesState.value = LoadState.Success(stories.first.isEmpty(), true)
        // A missing pinned story counts as empty and finished.
        pinnedState.value = LoadState.Success(pinnedItems?.posts?.isEmpty() ?: true, pinnedItems?.posts?.isEmpty() ?: true)
    }

    suspend fun loadFeed(channelId: Long, force: Boolean) = withContext(Dispatchers.IO) { LoadFeedBlock(force, this@ContentRepository, channelId)(this) }

    /**
     * The number of stored items is the offset, so with 20 items saved the next page starts at 20;
     * no state flow is updated and the end of pagination is only logged.
     */
    suspend fun loadMoreStoryItems(channelId: Long, storyId: Long) = withContext(Dispatchers.IO) {
        val totalItems = db.storiesDao().getTotalStoryItems(channelId, storyId)
        val items = remote.loadStoryItems(storyId, totalItems)
        db.storiesDao().saveStoryItems(items.posts, items.reactions)
        Log.d("ContentRepository", "end of pagination: ${items.endOfPaginationReached}")
    }

    /**
     * Same paging as loadMoreStoryItems, but it publishes pinnedState with empty always false.
     */
    suspend fun loadMorePinnedItems(channelId: Long, storyId: Long) = withContext(Dispatchers.IO) {
        val totalItems = db.storiesDao().getTotalStoryItems(channelId, storyId)
        val items = remote.loadStoryItems(storyId, totalItems)
        db.storiesDao().saveStoryItems(items.posts, items.reactions)
        Log.d("ContentRepository", "end of pagination: ${items.endOfPaginationReached}")
        pinnedState.value = LoadState.Success(false, items.endOfPaginationReached)
    }


    fun getFeed(channelId: Long) = db.feedDao().getPosts(channelId)

    fun observeStories(channelId: Long) = db.storiesDao().observeStories(channelId)
    fun observePosts(id: Long) = db.storiesDao().observePosts(id)
    fun observePost(id: Long) = db.allPostsDao().observePost(id)
    fun observeReactions(post: Long) = db.reactionsDao().observeReactions(post)

    suspend fun updateCommentsCount(postId: Long, count: Int) {
        db.withTransaction {
            db.feedDao().updateCommentsCount(postId, count)
            db.storiesDao().updateCommentsCount(postId, count)
        }
    }

    fun observeStory(channel: Long, storyId: Long): Flow<StoryTable?> {
        return db.storiesDao().observeStory(channel, storyId)
    }

    /**
     * The mediator is bound to the channel that is active when this is called.
     */
    fun getFeedRemoteMediator(): FeedRemoteMediator = FeedRemoteMediator(Brasarel.activeChannel, api, db)

    fun getFeedDataSource() = db.feedDao().source()

    /**
     * The server returns the updated post, and its reactions replace the stored reactions for
     * postId.
     */
    suspend fun postReaction(channelId: Long, postId: Long, reaction: ReactionsTable.Reaction) {
        val reactionType = MapperUtil.toBean(reaction)
        val updatedPost = api.postReaction(channelId, postId, reactionType)

        db.feedDao().saveReactions(listOf(ReactionsTable(postId, MapperUtil.todb(updatedPost.reactions))))
    }

    /**
     * Sends a fixed "like" on the comment, then applies UpdatePostFunction to the stored copy in
     * the feed table and in the stories table; a post stored in neither is not saved.
     */
    suspend fun postCommentReaction(storyId: Long, postId: Long, commentId: Long) = withContext(
        Dispatchers.IO) {
        val updatedPost = api.postReactionOnComment(storyId, postId, commentId, "like")

        val updatePost = UpdatePostFunction(commentId, updatedPost)


        Log.d("ContentRepository", updatedPost.toString())

        // now save it
        val feedPost = db.feedDao().getPost(postId)

        feedPost?.let {
            db.feedDao().savePosts(listOf(updatePost(it.post)))
        }

        val storyPost = db.storiesDao().getPost(postId)

        storyPost?.let {
            db.storiesDao().savePosts(listOf(updatePost(it.post)))
        }

        return@withContext

    }

    /**
     * Only the reactions of the results are saved; the posts are returned without being stored.
     */
    suspend fun seachPosts(channelId: Long, query: String, page: Int, pageSize: Int) : List<PostEntity> {
        val results = searchRemote.search(channelId, query, page, pageSize)

        db.reactionsDao().saveReactions(results.map { it.second })

        return results.map {
            PostEntity(it.first, it.second, null)
        }
    }

    fun observeReactions() = db.reactionsDao().observeReactions()

    override suspend fun getChannel(channel: Long): Channel? = getChannels().find { it.id == channel }

    /**
     * Reads channels from the database only; getChannel filters this list.
     */
    override suspend fun getChannels(): List<Channel> = db.channelDao().getChannels().map { Channel.fromDB(it)}

    /**
     * Replaces the stored channels in a transaction, then reads them back so the result matches
     * the database.
     */
    suspend fun updateChannels() : List<Channel> {
        val channels = remote.loadChannels()
        db.withTransaction {
            replaceChannels(channels)
        }

        return db.channelDao().getChannels().map { Channel.fromDB(it) }
    }

    override fun observeChannels(): Flow<List<Channel>> {
        return db.channelDao().observeChannels().map { list -> list.map { Channel.fromDB(it) } }
    }

    override suspend fun getActiveChannel(): Channel? = db.channelDao().getActiveChannel()?.let { Channel.fromDB(it) }

    /**
     * Returns the stored active channel id, or -1 when none is stored.
     */
    suspend fun setActiveChannelId(): Long {
        return db.channelDao().getActiveChannelId() ?: -1
    }

    suspend fun setActiveChannel(channelId: Long) {
        db.channelDao().setActiveChannelId(channelId)
    }

    override fun observeActiveChannel(): Flow<Channel?> {
        return db.channelDao().observeActiveChannel().map { table -> table?.let { Channel.fromDB(it) } }
    }

    /**
     * A miss loads from the network and caches the result; a null result is not cached, so it is
     * requested again on the next call.
     */
    suspend fun getAttachment(channelId: Long, postId: Long): PostEntity? = attachments[postId] ?: remote.loadAttachment(channelId, postId)?.let { PostEntity(it.first, it.second, null) }?.also { attachments[postId] = it }

    fun observeTranslation() = db.translationDao().observe()

    /**
     * A stored translation for the same post id, version and language has its show flag toggled;
     * otherwise the API is called, so a new post version triggers a new request.
     */
    suspend fun translate(post: PostTable, targetLangCode: String) {
        withContext(Dispatchers.IO) {

            val t = db.translationDao().find(post.id, post.version, targetLangCode)

            if (t != null) {
                t.show = !t.show

                db.translationDao().save(t)
            } else {
                val translateRequest = TranslateRequest(post.id, TranslationTarget.Card, targetLangCode, post.version)
                val res = api.translate(translateRequest)
                val r = MapperUtil.Translations.toDb(res)

                db.translationDao().save(r)
            }

        }
    }

    companion object {
        const val TAG = "ContentRepository"
    }

}
