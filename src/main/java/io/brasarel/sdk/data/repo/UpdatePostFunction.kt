/*
 * Returns a copy of a post whose comment with the given id takes its like count and liked state
 * from a reaction result.
 */
package io.brasarel.sdk.data.repo

import io.brasarel.sdk.data.api.beans.comments.CommentReactionResult
import io.brasarel.sdk.data.db.tables.PostTable

internal class UpdatePostFunction(
    private val commentId: Long,
    private val result: CommentReactionResult,
) : (PostTable) -> PostTable {
    override fun invoke(post: PostTable): PostTable {
        // If no comment matches, the copy keeps every comment as it was; if several share the id,
        // all of them are updated.
        return post.copy(
            comments = post.comments.map { comment ->
                if (comment.id == commentId) {
                    // Only the matching comment changes; "liked" is true whenever the reaction
                    // result carries any own value.
                    comment.copy(
                        likes = result.reactions.like,
                        liked = result.reactions.own != null
                    )
                } else {
                    comment
                }
            }
        )
    }
}
