/*
 * Declares suspend storage for draft comment text, keyed by comment id.
 */
package io.brasarel.sdk.v2.data.db.cache

interface CommentsCache {

    // comment drafts

    suspend fun saveCommentDraft(commentId: Long, text: String)

    suspend fun getCommentDraft(commentId: Long): String?

}
