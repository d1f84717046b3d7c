/*
 * Holds comments in an in-memory map keyed by id and passes draft storage through to
 * CommentsCache. A save replaces any entry with the same id, so the most recent save of a comment
 * is what getComment returns.
 */
package io.brasarel.sdk.v2.data.repository.comments

import io.brasarel.sdk.v2.data.db.cache.CommentsCache
import io.brasarel.sdk.v2.domain.entities.CommentEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CommentsLocal(private val commentsCache: CommentsCache) {
    /**
     * Lives only as long as this instance; entries are never removed.
     */
    internal val cache: HashMap<Long, CommentEntity> = HashMap()

    suspend fun getComment(commentId: Long): CommentEntity? = cache[commentId]

    suspend fun getCommentDraft(commentId: Long): String? =
        commentsCache.getCommentDraft(commentId)

    suspend fun saveCommentDraft(commentId: Long, draft: String) {
        commentsCache.saveCommentDraft(commentId, draft)
    }

    suspend fun saveComments(comments: List<CommentEntity>) {
        withContext(Dispatchers.IO) {
            // Locks on this CommentsLocal instance while the batch is written.
            synchronized(this) {
                for (comment in comments) {
                    cache[comment.id] = comment
                }
            }
        }
    }


}
