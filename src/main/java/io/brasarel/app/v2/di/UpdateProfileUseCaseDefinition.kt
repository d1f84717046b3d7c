/*
 * Koin definition for UpdateProfileUseCase; each get() is resolved separately by the declared type
 * of its parameter.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.v2.domain.usecases.user.UpdateProfileUseCase

import org.koin.core.definition.Definition

internal val UpdateProfileUseCaseDefinition: Definition<UpdateProfileUseCase> = { /* unused */ _ ->
    UpdateProfileUseCase(
        get(),
        get()
    )
}
