/*
 * Creates a UserProfileViewModel from a Long passed at injection time and the Android Application
 * held by Koin.
 */
package io.brasarel.app.v2.di

import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UserProfileViewModelFactory : Function2<Scope, ParametersHolder,
    io.brasarel.app.v2.presentation.ui.user.UserProfileViewModel> {
  override operator fun invoke(scope: Scope, parameters: ParametersHolder):
      io.brasarel.app.v2.presentation.ui.user.UserProfileViewModel =
      io.brasarel.app.v2.presentation.ui.user.UserProfileViewModel(
    parameters.elementAt<Long>(0, Long::class),
    scope.androidApplication()
  )
}
