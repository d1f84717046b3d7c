/*
 * Koin definition for LogoutUseCase that passes the Android Context registered when Koin was
 * started, plus one dependency resolved from the graph.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.domain.usecases.LogoutUseCase

import org.koin.android.ext.koin.androidContext
import org.koin.core.definition.Definition

internal val LogoutUseCaseDefinition: Definition<LogoutUseCase> = { /* unused */ _ ->
    LogoutUseCase(
        androidContext(),
        get()
    )
}
