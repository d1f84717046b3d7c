/*
 * Creates a LoadItemCommentsUseCase for Koin, passing it a CommentRepository and a
 * ContentRepository looked up in the requesting scope.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.v2.domain.repos.CommentRepository
import io.brasarel.sdk.v2.domain.usecases.comments.LoadItemCommentsUseCase


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LoadItemCommentsUseCaseFactory : Function2<Scope, ParametersHolder, LoadItemCommentsUseCase> {

    /**
     * Arguments are positional, so the get calls must stay in the order the use case's constructor
     * declares.
     */
    override fun invoke(factory: Scope, parameters: ParametersHolder): LoadItemCommentsUseCase =
        LoadItemCommentsUseCase(
            factory.get<CommentRepository>(),
            factory.get<ContentRepository>()
        )
}
