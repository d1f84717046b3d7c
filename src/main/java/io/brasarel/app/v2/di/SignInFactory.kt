/*
 * Builds the SignIn use case for Koin from a UserRepository, a FirebaseRepository and the
 * data-layer ContentRepository, all resolved in the requesting scope.
 */
package io.brasarel.app.v2.di

import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.v2.domain.repos.UserRepository
import io.brasarel.sdk.v2.domain.usecases.FirebaseRepository
import io.brasarel.sdk.v2.domain.usecases.auth.SignIn


import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SignInFactory : Function2<Scope, ParametersHolder, SignIn> {

    /**
     * FirebaseRepository is imported from the usecases package rather than repos, so that is the
     * type Koin must have registered.
     */
    override fun invoke(factory: Scope, parameters: ParametersHolder): SignIn =
        SignIn(
            factory.get<UserRepository>(),
            factory.get<FirebaseRepository>(),
            factory.get<ContentRepository>()
        )
}
