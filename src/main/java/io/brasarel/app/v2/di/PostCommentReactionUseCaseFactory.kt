/*
 * Builds a PostCommentReactionUseCase for Koin from a CommentRepository resolved in the requesting
 * scope.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.domain.repos.CommentRepository
import io.brasarel.sdk.v2.domain.usecases.comments.PostCommentReactionUseCase


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PostCommentReactionUseCaseFactory : Function2<Scope, ParametersHolder, PostCommentReactionUseCase> {

    /**
     * The repository is fetched only when Koin invokes this function to create the use case.
     */
    override fun invoke(factory: Scope, parameters: ParametersHolder): PostCommentReactionUseCase =
        PostCommentReactionUseCase(
            factory.get<CommentRepository>()
        )
}
