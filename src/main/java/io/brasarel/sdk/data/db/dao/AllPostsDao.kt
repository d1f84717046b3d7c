/*
 * Reads posts from all_posts, once or as a Room flow that re-emits on table changes, and deletes a
 * post by id from both the feed and posts tables.
 */
package io.brasarel.sdk.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import io.brasarel.sdk.data.db.dto.PostEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class AllPostsDao {
    
    /**
     * Not a suspend function, so it blocks the caller, and Room rejects it on the main thread
     * unless the database allows main-thread queries.
     */
    @Query("SELECT `id`, `position`, `channel`, `created_at`, `updated_at`, `published_at`, `headline`, `content`, `comments`, `comments_count`, `locale`, `version`, `options_show_author`, `options_show_comments`, `options_show_reactions`, `story_id`, `story_name`, `author_id`, `author_email`, `author_name`, `author_image` FROM all_posts")
    abstract fun all(): List<PostEntity>

    @Transaction
    @Query("SELECT * FROM all_posts WHERE id=:postId LIMIT 1")
    abstract suspend fun getPost(postId: Long): PostEntity?

    @Transaction
    @Query("SELECT * FROM all_posts WHERE id=:postId LIMIT 1")
    abstract fun observePost(postId: Long): Flow<PostEntity?>

    /**
     * Both deletes run in one transaction, so a failure in either rolls back the other and
     * observers see a single change.
     */
    @Transaction
    open suspend fun deletePost(postId: Long) {
        _deletePostFromFeed(postId)
        _deletePostFromPosts(postId)
    }

    @Query("DELETE  FROM feed where feed.id=:postId")
    abstract suspend fun _deletePostFromFeed(postId: Long)

    @Query("DELETE  FROM posts where posts.id=:postId")
    abstract suspend fun _deletePostFromPosts(postId: Long)
}
