/*
 * Binds the ConfigurationImpl object as the single Koin Configuration instance.
 */
package io.brasarel.app.v2.di

import io.brasarel.app.ConfigurationImpl
import io.brasarel.config.Configuration
import org.koin.dsl.module

val configModule = module {
    single<Configuration> {
        ConfigurationImpl
    }
}
