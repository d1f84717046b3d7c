package io.brasarel.sdk.data.db.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Transaction
import io.brasarel.sdk.data.db.dto.PostEntity
import kotlinx.coroutines.flow.Flow

@Dao
abstract class AllPostsDao {
    
    @Query("SELECT * FROM posts")
    abstract fun all(): List<PostEntity>

    @Transaction
    @Query("SELECT * FROM posts WHERE id = :postId")
    abstract suspend fun getPost(postId: Long): PostEntity?

    @Transaction
    @Query("SELECT * FROM posts WHERE id = :postId")
    abstract fun observePost(postId: Long): Flow<PostEntity?>

    @Transaction
    open suspend fun deletePost(postId: Long) {
        // Both deletes share one transaction, so the post never stays in the feed table after
        // leaving posts, or the reverse.
        _deletePostFromFeed(postId)
        _deletePostFromPosts(postId)
    }

    /**
     * Matches feed rows by post id, so a feed row's id is the post it shows.
     */
    @Query("DELETE FROM feeds WHERE id = :postId")
    abstract suspend fun _deletePostFromFeed(postId: Long)

    @Query("DELETE FROM posts WHERE id = :postId")
    abstract suspend fun _deletePostFromPosts(postId: Long)
}
