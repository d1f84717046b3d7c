/*
 * Builds GetUserById from the scope's UsersRepository, a plural type distinct from the
 * UserRepository that GetMe takes, so each needs its own binding.
 */
package io.brasarel.app.v2.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetUserByIdFactory : Function2<Scope, ParametersHolder, io.brasarel.sdk.v2.domain.usecases.users.GetUserById> {
  override operator fun invoke(scope: Scope, parameters: ParametersHolder):
      io.brasarel.sdk.v2.domain.usecases.users.GetUserById =
      io.brasarel.sdk.v2.domain.usecases.users.GetUserById(
    scope.get<io.brasarel.sdk.v2.domain.repos.UsersRepository>()
  )
}
