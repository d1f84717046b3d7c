/*
 * Room access to channel stories, their posts and reactions. Queries read stories by channel or in
 * total, and posts by story or by id; the Flow variants are re-queried by Room when their tables
 * change. Writes are REPLACE inserts, which saveStoriesWithPosts and saveStoryItems bundle into
 * transactions so a batch of stories, posts and reactions is stored together or not at all. clear
 * empties stories and posts but leaves reactions.
 */
package io.brasarel.sdk.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostsTable
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.stories.StoryTable
import kotlinx.coroutines.flow.Flow

@Dao
abstract class StoriesDao {

    /**
     * The stories of one channel, in story position order.
     */
    @Transaction
    @Query("SELECT * FROM stories WHERE stories.channel_id=:userId ORDER BY stories.position ASC")
    abstract fun observeStories(userId: Long): Flow<List<StoryTable>>

    /**
     * Blocking twin of observeStories; Room rejects it on the main thread unless the database
     * allows main-thread queries.
     */
    @Query("SELECT * FROM stories WHERE stories.channel_id=:userId ORDER BY stories.position ASC")
    abstract fun getStories(userId: Long): List<StoryTable>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveStories(stories: List<StoryTable>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveReactions(reactions: List<ReactionsTable>)

    /**
     * Each PostTable is written into the PostsTable entity's table; columns that PostTable lacks
     * take their defaults, also when REPLACE overwrites an existing row.
     */
    @Insert(entity = PostsTable::class, onConflict = OnConflictStrategy.REPLACE)
    abstract fun savePosts(posts: List<PostTable>)

    /**
     * Returns every story of every channel, sorted by position only, so stories of different
     * channels interleave.
     */
    @Query("SELECT `image_width`, `image_height`, `image_url`, `stories`.`id` AS `id`, `stories`.`channel_id` AS `channel_id`, `stories`.`title` AS `title`, `stories`.`subtitle` AS `subtitle`, `stories`.`published` AS `published`, `stories`.`created` AS `created`, `stories`.`updated` AS `updated`, `stories`.`position` AS `position`, `stories`.`in_news_feed` AS `in_news_feed`, `stories`.`in_mix_tab` AS `in_mix_tab`, `stories`.`allow_to_editor_limited` AS `allow_to_editor_limited`, `stories`.`is_read_only` AS `is_read_only` FROM stories ORDER BY stories.position ASC")
    abstract suspend fun getStories(): List<StoryTable>

    @Query("DELETE FROM stories")
    abstract suspend fun deleteAllStories()

    @Query("DELETE FROM posts")
    abstract suspend fun deleteAllPosts()

    /**
     * Counts the posts of one story within a channel; postId is bound to the channel.
     */
    @Query("SELECT count(*) FROM posts WHERE posts.channel=:postId AND posts.story_id=:storyId")
    abstract fun getTotalStoryItems(postId: Long, storyId: Long): Int

    /**
     * Returns the PostEntity rows of one story (postId is bound to the story id), in a transaction
     * so related rows are read consistently.
     */
    @Transaction
    @Query("SELECT * FROM posts WHERE posts.story_id=:postId ORDER BY position ASC")
    abstract fun observePosts(postId: Long): Flow<List<PostEntity>>

    @Query("UPDATE posts SET comments_count=:count WHERE id=:postId")
    abstract suspend fun updateCommentsCount(postId: Long, count: Int)

    /**
     * Adds one to the stored count read by the subquery, e.g. 4 becomes 5; a NULL count stays
     * NULL, and an unknown postId changes nothing.
     */
    @Query("UPDATE posts SET comments_count=(SELECT comments_count FROM posts WHERE id=:postId LIMIT 1) +1 where id=:postId")
    abstract suspend fun increateCommentsCount(postId: Long)

    /**
     * Emits null while no story has both the channel id and the story id.
     */
    @Query("SELECT * FROM stories WHERE stories.channel_id=:ownerId AND stories.id=:storyId LIMIT 1")
    abstract fun observeStory(ownerId: Long, storyId: Long): Flow<StoryTable?>

    @Query("SELECT * FROM posts WHERE posts.id=:postId")
    abstract suspend fun getPost(postId: Long): PostEntity?

    @Transaction
    open fun saveStoriesWithPosts(stories: List<StoryTable>, posts: List<PostTable>, reactions: List<ReactionsTable>) {
        saveStories(stories)
        savePosts(posts)
        saveReactions(reactions)
    }

    @Transaction
    open fun saveStoryItems(posts: List<PostTable>, reactions: List<ReactionsTable>) {
        savePosts(posts)
        saveReactions(reactions)
    }

    @Transaction
    open suspend fun clear() {
        // Both deletes commit together; if the second fails, the stories are restored.
        deleteAllStories()
        deleteAllPosts()
    }
}
