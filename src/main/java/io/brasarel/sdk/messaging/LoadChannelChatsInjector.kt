/*
 * Wraps a Koin lookup of LoadChannelChats in a no-argument function, so callers can fetch it
 * lazily with a stored qualifier and parameters.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package io.brasarel.sdk.messaging

import io.brasarel.sdk.chat.domain.interactors.LoadChannelChats
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class LoadChannelChatsInjector (
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> LoadChannelChats {

    /**
     * Each call resolves anew from the component's scope or the root scope; whether the same
     * instance comes back depends on the Koin definition.
     */
    override fun invoke(): LoadChannelChats =
        (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope)
            .get(
                LoadChannelChats::class,
                qualifier,
                parameters
            )

}
