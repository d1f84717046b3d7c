package io.brasarel.sdk.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.stories.StoryTable
import kotlinx.coroutines.flow.Flow

@Dao
abstract class StoriesDao {

    /**
     * Excludes the user's own stories twice over: by the isMine flag and by owner id.
     */
    @Transaction
    @Query("select * from stories where isMine = 0 and ownerId != :userId order by timestamp desc")
    abstract fun observeStories(userId: Long): Flow<List<StoryTable>>

    @Query("select * from stories where isMine = 0 and ownerId != :userId order by timestamp desc")
    abstract fun getStories(userId: Long): List<StoryTable>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveStories(stories: List<StoryTable>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun saveReactions(reactions: List<ReactionsTable>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun savePosts(posts: List<PostTable>)

    @Query("select * from stories order by timestamp desc")
    abstract suspend fun getStories(): List<StoryTable>

    @Query("delete from stories")
    abstract suspend fun deleteAllStories()

    @Query("delete from posts")
    abstract suspend fun deleteAllPosts()

    /**
     * Only storyId is bound to postId; the storyId parameter is not used by the query. Counts only
     * image and video posts.
     */
    @Query("select count(*) from posts where storyId = :postId and type in ('image', 'video')")
    abstract fun getTotalStoryItems(postId: Long, storyId: Long): Int

    /**
     * Returns PostEntity relations for one story row, in a transaction so related rows are read
     * consistently.
     */
    @Transaction
    @Query("select * from stories where id = :postId")
    abstract fun observePosts(postId: Long): Flow<List<PostEntity>>

    @Query("update posts set commentsCount = :count where id = :postId")
    abstract suspend fun updateCommentsCount(postId: Long, count: Int)

    /**
     * Incremented in SQL so concurrent increments are not lost to a read-modify-write in code.
     */
    @Query("update posts set commentsCount = commentsCount + 1 where id = :postId")
    abstract suspend fun increateCommentsCount(postId: Long)

    @Query("select * from stories where ownerId = :ownerId and id = :storyId limit 1")
    abstract fun observeStory(ownerId: Long, storyId: Long): Flow<StoryTable?>

    @Query("select * from posts where id = :postId limit 1")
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

    /**
     * Both tables are emptied together so no posts remain for a deleted story.
     */
    @Transaction
    open suspend fun clear() {
        deleteAllStories()
        deleteAllPosts()
    }
}
