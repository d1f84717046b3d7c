/*
 * Koin factory that creates a new SaveActiveChannel on each call; it takes no dependencies and
 * reads nothing from the scope.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.domain.usecases.channels.SaveActiveChannel

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SaveActiveChannelFactory:
    (Scope, ParametersHolder) -> SaveActiveChannel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): SaveActiveChannel {
        return SaveActiveChannel()
    }
}
