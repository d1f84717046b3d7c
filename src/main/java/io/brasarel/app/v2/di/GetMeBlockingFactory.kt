/*
 * Builds a GetMeBlocking use case for Koin from the UserCache bound in the resolving scope;
 * injected parameters are ignored, so callers need not pass any.
 */
package io.brasarel.app.v2.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetMeBlockingFactory : Function2<Scope, ParametersHolder, io.brasarel.sdk.v2.domain.usecases.user.GetMeBlocking> {
  override operator fun invoke(scope: Scope, parameters: ParametersHolder): io.brasarel.sdk.v2.domain.usecases.user.GetMeBlocking =
      io.brasarel.sdk.v2.domain.usecases.user.GetMeBlocking(
    scope.get<io.brasarel.sdk.v2.data.db.cache.UserCache>()
  )
}
