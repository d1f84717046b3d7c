/*
 * Resolves a ChatRepository from Koin on every invocation. It uses the component's own scope when
 * the component is a KoinScopeComponent, and the Koin root scope otherwise.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package io.brasarel.sdk.messaging

import io.brasarel.sdk.data.repo.ChatRepository
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class ChatRepositoryInject(
    private val component: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ChatRepository {
    /**
     * The qualifier and parameters are passed to the scope lookup unchanged.
     */
    override fun invoke(): ChatRepository = (if (component is KoinScopeComponent) component.scope else component.getKoin().scopeRegistry.rootScope).get(
        ChatRepository::class, qualifier, parameters
    )
}
