/*
 * Assembles a PostReplyUseCase for Koin with the same three dependencies as the comment-posting
 * factory, each looked up in the requesting scope.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.v2.domain.repos.CommentRepository
import io.brasarel.sdk.v2.domain.repos.UserRepository
import io.brasarel.sdk.v2.domain.usecases.comments.PostReplyUseCase


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PostReplyUseCaseFactory : Function2<Scope, ParametersHolder, PostReplyUseCase> {

    /**
     * The order must match the constructor: CommentRepository, then UserRepository, then the
     * data-layer ContentRepository.
     */
    override fun invoke(factory: Scope, parameters: ParametersHolder): PostReplyUseCase =
        PostReplyUseCase(
            factory.get<CommentRepository>(),
            factory.get<UserRepository>(),
            factory.get<ContentRepository>()
        )
}
