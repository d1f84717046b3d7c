/*
 * Stores draft text for one post through the comment repository; GetCommentDraft reads it back by
 * the same postId.
 */
package io.brasarel.sdk.v2.domain.usecases.comments

import io.brasarel.sdk.v2.domain.repos.CommentRepository
import io.brasarel.sdk.v2.domain.usecases.UseCase

class SaveCommentDraft constructor(
        private val repo: CommentRepository
) : UseCase<Unit, SaveCommentDraft.Params>() {

    override suspend fun invoke(params: Params) {
        repo.saveCommentDraft(params.postId, params.text)
    }

    data class Params(val postId: Long, val text: String)
}
