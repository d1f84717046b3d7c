/*
 * Registers the promotion use cases as Koin factories, giving each injection a new instance.
 */
package io.brasarel.app.v2.di

import io.brasarel.promotions.domain.interactor.GetPromotedChats
import io.brasarel.promotions.domain.interactor.IsUserAuthorized

import org.koin.core.module.Module

internal object ModulesBlock : Function1<Module, Unit> {
    override fun invoke(module: Module) {
        module.factory<IsUserAuthorized>(definition = IsUserAuthorizedDefinition)

        // GetPromotedChats resolves IsUserAuthorized from the scope, so that binding must stay
        // registered.
        module.factory<GetPromotedChats>(definition = GetPromotedChatsDefinition)
    }
}
