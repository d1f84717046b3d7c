/*
 * Serves posts from the app database: a post is read directly by id, while a comment is found by
 * scanning the comments held in every stored post.
 */
package io.brasarel.sdk.data.repo

import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.db.tables.PostTable

class PostRepositoryImpl(
    val db: AppDatabase
) : PostRepository {
    override suspend fun deletePost(id: Long) {
        TODO("Not yet implemented")
    }

    override suspend fun getPost(id: Long): PostEntity? {
        return db.allPostsDao().getPost(id)
    }

    override suspend fun getPostComment(id: Long): PostTable.PostComment? {
        // The first comment with a matching id, in DAO order, is returned, or null if none
        // matches.
        return db.allPostsDao().all().map { it.post.comments }.flatten()
            .firstOrNull { it.id == id }
    }
}
