package io.brasarel.app.v2.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Empty module; loading it adds no definitions.
 */
val authModule: Module = module {
    // No auth bindings are registered.
}
