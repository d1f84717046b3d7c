/*
 * Wraps CommentsService. Each method passes its ids and text through unchanged and returns the
 * service's result. The one exception is loadComments, which returns only the data list from the
 * response. Exceptions thrown by the service reach the caller unchanged.
 */
package io.brasarel.sdk.v2.data.repository.comments

import io.brasarel.sdk.v2.data.api.comments.CommentsService
import io.brasarel.sdk.v2.data.api.comments.beans.CommentBean
import io.brasarel.sdk.v2.data.api.comments.beans.PostReactionsResponse

class CommentsRemote(private val api: CommentsService) {

    suspend fun loadComments(storyId: Long, itemId: Long): List<CommentBean> {
        // Only the data list is returned; any other fields of the response are dropped.
        return api.getComments(storyId, itemId).data
    }

    suspend fun postComment(storyId: Long, itemId: Long, content: String): CommentBean {
        return api.postComment(storyId, itemId, content)
    }

    suspend fun postReaction(
        storyId: Long,
        itemId: Long,
        commentId: Long,
        reaction: String
    ): PostReactionsResponse {
        return api.postReaction(storyId, itemId, commentId, reaction)
    }

    suspend fun postReply(
        storyId: Long,
        itemId: Long,
        parentId: Long,
        content: String
    ): CommentBean {
        return api.postReply(storyId, itemId, parentId, content)
    }
}
