/*
 * Persists the paged feed: posts, their reactions and a single load key holding the offset of the
 * next page. The feed is exposed as a PagingSource ordered by position. clear() removes feed rows
 * and load keys together in one transaction, so paging restarts with no stored key.
 */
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
import io.brasarel.sdk.data.db.tables.FeedPostsTable
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.ReactionsTable
import kotlinx.coroutines.flow.Flow

@Dao
abstract class FeedDao {


    /**
     * REPLACE lets a key with an existing id overwrite it, and getLoadKey reads whichever single
     * row LIMIT 1 returns.
     */
    @Insert(entity = FeedLoadKeys::class, onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun saveLoadKey(loadKey: FeedLoadKeys)

    @Query("SELECT `feed_load_keys`.`id` AS `id`, `feed_load_keys`.`offset` AS `offset` FROM feed_load_keys LIMIT 1")
    abstract suspend fun getLoadKey(): FeedLoadKeys?

    @Upsert(entity = FeedPostsTable::class)
    abstract suspend fun savePosts(posts: List<PostTable>)

    @Upsert(entity = ReactionsTable::class)
    abstract suspend fun saveReactions(reactions: List<ReactionsTable>)

    open suspend fun save(entities: List<PostEntity>) {
        savePosts(entities.map { it.post })
        saveReactions(entities.map { it.reactions })
    }

    @Transaction
    open suspend fun clear() {
        __clearFeed()
        __clearFeedKeys()
    }

    @Query("DELETE FROM feed")
    abstract suspend fun __clearFeed()

    @Query("DELETE FROM feed_load_keys")
    abstract suspend fun __clearFeedKeys()

    /**
     * In feed position order; Room invalidates this source whenever feed changes.
     */
    @Query("SELECT `id`, `position`, `channel`, `created_at`, `updated_at`, `published_at`, `headline`, `content`, `comments`, `comments_count`, `locale`, `version`, `options_show_author`, `options_show_comments`, `options_show_reactions`, `story_id`, `story_name`, `author_id`, `author_email`, `author_name`, `author_image` FROM feed ORDER BY feed.position ASC")
    abstract fun source(): PagingSource<Int, PostEntity>

    /**
     * The argument is compared with feed.channel, so it takes a channel id despite its name.
     */
    @Query("SELECT * FROM feed WHERE feed.channel = :postId ORDER BY feed.position ASC")
    abstract fun getPosts(postId: Long): Flow<List<PostEntity>>

    /**
     * Sets an absolute count, unlike increateCommentsCount below, which adds one to the stored
     * value, so 4 becomes 5. There a NULL count stays NULL, since NULL + 1 is NULL in SQL.
     */
    @Query("UPDATE feed SET comments_count=:count WHERE id=:postId")
    abstract suspend fun updateCommentsCount(postId: Long, count: Int)

    @Transaction
    @Query("SELECT * FROM feed WHERE feed.id=:postId")
    abstract suspend fun getPost(postId: Long): PostEntity?

    @Query("UPDATE feed SET comments_count=(SELECT comments_count FROM feed WHERE id=:postId LIMIT 1) +1 where id=:postId")
    abstract suspend fun increateCommentsCount(postId: Long)
    @Query("SELECT count() FROM feed ")
    abstract suspend fun size(): Int
}
