/*
 * Provides argument-free navigation actions for the sign-in popup, one leading to email sign-in
 * and one to registration.
 */
package io.brasarel.app

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class NavSignInPopupDirections private constructor() {
  companion object {
    fun openSignInWithEmail(): NavDirections = ActionOnlyNavDirections(R.id.openSignInWithEmail)

    fun openRegistration(): NavDirections = ActionOnlyNavDirections(R.id.openRegistration)
  }
}
