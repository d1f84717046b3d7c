/*
 * Koin definition that constructs GetCachedReactionsUseCase, resolving its one constructor
 * dependency from the graph by type.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.domain.usecases.content.GetCachedReactionsUseCase

import org.koin.core.definition.Definition

internal val GetCachedReactionsUseCaseDefinition: Definition<GetCachedReactionsUseCase> = { /* unused */ _ ->
    GetCachedReactionsUseCase(
        get()
    )
}
