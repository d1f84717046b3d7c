/*
 * Defines lookups of a stored post or comment by id, either possibly null, and deletion of a post.
 */
package io.brasarel.sdk.data.repo

import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.db.tables.PostTable

interface PostRepository {

    suspend fun getPost(id: Long): PostEntity?

    suspend fun getPostComment(id: Long): PostTable.PostComment?

    suspend fun deletePost(id: Long)
}
