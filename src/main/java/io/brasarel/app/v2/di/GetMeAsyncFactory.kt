/*
 * Builds a GetMeAsync use case for Koin from the UserCache bound in the resolving scope, matching
 * Koin's Scope.(ParametersHolder) -> T definition shape.
 */
package io.brasarel.app.v2.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetMeAsyncFactory : Function2<Scope, ParametersHolder, io.brasarel.sdk.v2.domain.usecases.user.GetMeAsync> {
  override operator fun invoke(scope: Scope, parameters: ParametersHolder): io.brasarel.sdk.v2.domain.usecases.user.GetMeAsync =
      io.brasarel.sdk.v2.domain.usecases.user.GetMeAsync(
    scope.get<io.brasarel.sdk.v2.data.db.cache.UserCache>()
  )
}
