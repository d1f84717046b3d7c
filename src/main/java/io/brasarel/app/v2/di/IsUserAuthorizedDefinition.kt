/*
 * Creates a new IsUserAuthorizedImpl with no dependencies each time Koin invokes it, which
 * ModulesBlock's factory does per injection.
 */
package io.brasarel.app.v2.di

import io.brasarel.promotions.domain.interactor.IsUserAuthorized

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsUserAuthorizedDefinition : Function2<Scope, ParametersHolder, IsUserAuthorized> {
    override fun invoke(scope: Scope, it: ParametersHolder) = IsUserAuthorizedImpl()
}
