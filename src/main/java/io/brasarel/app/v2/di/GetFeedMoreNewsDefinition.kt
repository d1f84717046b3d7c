/*
 * Koin definition that builds GetFeedMoreNews around the ContentRepository from the calling scope,
 * ignoring any passed parameters.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.domain.repos.ContentRepository
import io.brasarel.sdk.v2.domain.usecases.content.GetFeedMoreNews
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetFeedMoreNewsDefinition : Function2<Scope, ParametersHolder, GetFeedMoreNews> {
    override fun invoke(scope: Scope, params: ParametersHolder): GetFeedMoreNews {
        return GetFeedMoreNews(
            repo = scope.get<ContentRepository>()
        )
    }
}
