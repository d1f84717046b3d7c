package io.brasarel.app.v2.di

import io.brasarel.sdk.chat.domain.repo.ChatRepository
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.v2.domain.usecases.GetForwardTargets

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * This ContentRepository comes from io.brasarel.sdk.data.repo, not the v2 domain type, so both
 * bindings must exist.
 */
internal object GetForwardTargetsFactory :
    (Scope, ParametersHolder) -> GetForwardTargets {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetForwardTargets {
        return GetForwardTargets(scope.get<ContentRepository>(), scope.get<ChatRepository>())
    }
}
