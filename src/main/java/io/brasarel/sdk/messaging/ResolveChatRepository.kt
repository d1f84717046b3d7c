/*
 * Looks up a ChatRepository through Koin, using the component's own scope when it has one and the
 * root scope otherwise.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package io.brasarel.sdk.messaging

import io.brasarel.sdk.chat.domain.repo.ChatRepository

import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

@Suppress("NOTHING_TO_INLINE")
private inline fun KoinComponent.resolveChatRepository(
    qualifier: Qualifier?,
    noinline parameters: ParametersDefinition?
): ChatRepository{
    // Components without their own scope fall back to the root scope from the scope registry.
    val scope = when (this) {
        is KoinScopeComponent -> scope
        else -> getKoin().scopeRegistry.rootScope
    }

    // The qualifier and parameters go straight to the scope lookup unchanged.
    return scope.get(
        ChatRepository::class, qualifier, parameters
    )
}
