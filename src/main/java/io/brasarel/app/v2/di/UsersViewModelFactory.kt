/*
 * Creates a UsersViewModel with no dependencies; scope and parameters are both ignored, and each
 * invoke returns a new instance.
 */
package io.brasarel.app.v2.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UsersViewModelFactory : Function2<Scope, ParametersHolder, io.brasarel.app.v2.presentation.ui.users.UsersViewModel> {
  override operator fun invoke(scope: Scope, parameters: ParametersHolder): io.brasarel.app.v2.presentation.ui.users.UsersViewModel =
      io.brasarel.app.v2.presentation.ui.users.UsersViewModel()
}
