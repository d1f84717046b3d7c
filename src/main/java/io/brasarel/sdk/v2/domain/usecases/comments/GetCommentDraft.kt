/*
 * Reads back the stored comment draft for one post by asking the comment repository with that
 * post's id and returning its text unchanged.
 */
package io.brasarel.sdk.v2.domain.usecases.comments

import io.brasarel.sdk.v2.domain.repos.CommentRepository
import io.brasarel.sdk.v2.domain.usecases.UseCase

class GetCommentDraft constructor(
        private val repo: CommentRepository
) : UseCase<String, GetCommentDraft.Params>() {

    override suspend fun invoke(params: Params): String {
        return repo.getCommentDraft(params.postId)
    }

    data class Params(val postId: Long)
}
