/*
 * Creates a PostCommentUseCase for Koin from three dependencies resolved in the requesting scope:
 * the comment and user repositories plus the data-layer ContentRepository.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.v2.domain.repos.CommentRepository
import io.brasarel.sdk.v2.domain.repos.UserRepository
import io.brasarel.sdk.v2.domain.usecases.comments.PostCommentUseCase


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PostCommentUseCaseFactory : Function2<Scope, ParametersHolder, PostCommentUseCase> {

    /**
     * Lookups run left to right, and a missing definition for any of them aborts creation before
     * the constructor runs.
     */
    override fun invoke(factory: Scope, parameters: ParametersHolder): PostCommentUseCase =
        PostCommentUseCase(
            factory.get<CommentRepository>(),
            factory.get<UserRepository>(),
            factory.get<ContentRepository>()
        )
}
