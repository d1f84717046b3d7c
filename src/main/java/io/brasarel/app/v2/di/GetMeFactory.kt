/*
 * Builds a GetMe use case over the UserRepository found in the resolving scope; Koin throws at
 * resolution time if no such binding exists.
 */
package io.brasarel.app.v2.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetMeFactory : Function2<Scope, ParametersHolder, io.brasarel.sdk.v2.domain.usecases.user.GetMe> {
  override operator fun invoke(scope: Scope, parameters: ParametersHolder): io.brasarel.sdk.v2.domain.usecases.user.GetMe =
      io.brasarel.sdk.v2.domain.usecases.user.GetMe(
    scope.get<io.brasarel.sdk.v2.domain.repos.UserRepository>()
  )
}
