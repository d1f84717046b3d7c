/*
 * Koin factory that creates a new GetChannels on each call, passing it the v2 domain
 * ContentRepository resolved from the scope.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.domain.repos.ContentRepository
import io.brasarel.sdk.v2.domain.usecases.content.GetChannels

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetChannelsFactory :
    (Scope, ParametersHolder) -> GetChannels {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetChannels {
        return GetChannels(scope.get<ContentRepository>())
    }
}
