package io.brasarel.sdk.data.db.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.db.tables.FeedLoadKeys
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.ReactionsTable
import kotlinx.coroutines.flow.Flow

@Dao
abstract class FeedDao {


    /**
     * REPLACE keeps a single stored key, as getLoadKey reads whichever row is present.
     */
    @Insert(entity = FeedLoadKeys::class, onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun saveLoadKey(loadKey: FeedLoadKeys)

    @Query("SELECT * FROM feed_load_keys")
    abstract suspend fun getLoadKey(): FeedLoadKeys?

    @Upsert(entity = PostTable::class)
    abstract suspend fun savePosts(posts: List<PostTable>)

    /**
     * Elements may be null, since a post may have no reactions.
     */
    @Upsert(entity = ReactionsTable::class)
    abstract suspend fun saveReactions(reactions: List<ReactionsTable?>)

    open suspend fun save(entities: List<PostEntity>) {
        savePosts(entities.map { it.post })
        saveReactions(entities.map { it.reactions })
    }

    /**
     * Posts and load keys are cleared together, so paging restarts from scratch and never resumes
     * from a stale key.
     */
    @Transaction
    open suspend fun clear() {
        __clearFeed()
        __clearFeedKeys()
    }

    @Query("DELETE FROM posts")
    abstract suspend fun __clearFeed()

    @Query("DELETE FROM feed_load_keys")
    abstract suspend fun __clearFeedKeys()

    /**
     * Newest first; Room invalidates this source whenever posts changes.
     */
    @Query("SELECT * FROM posts ORDER BY createdAt DESC")
    abstract fun source(): PagingSource<Int, PostEntity>

    @Query("SELECT * FROM posts WHERE id = :postId")
    abstract fun getPosts(postId: Long): Flow<List<PostEntity>>

    /**
     * Sets an absolute count; the increment query below adds one to the stored value instead.
     */
    @Query("UPDATE posts SET comments_count = :count WHERE id = :postId")
    abstract suspend fun updateCommentsCount(postId: Long, count: Int)

    @Transaction
    @Query("SELECT * FROM posts WHERE id = :postId")
    abstract suspend fun getPost(postId: Long): PostEntity?

    @Query("UPDATE posts SET comments_count = comments_count + 1 WHERE id = :postId")
    abstract suspend fun increateCommentsCount(postId: Long)
    /**
     * Counts cached posts only, e.g. 0 after clear().
     */
    @Query("SELECT COUNT(*) FROM posts")
    abstract suspend fun size(): Int
}
