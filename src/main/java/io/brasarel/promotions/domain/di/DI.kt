/*
 * Declares the Koin module for the promotions domain layer, which registers no definitions.
 */
package io.brasarel.promotions.domain.di

import org.koin.core.module.Module
import org.koin.dsl.module

val promotionsDomainModule: Module = module {

}
