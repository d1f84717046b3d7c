/*
 * Exposes two navigation actions for this screen, each delegating to the matching
 * NavSignInPopupDirections action; instances cannot be created.
 */
package io.brasarel.app.v2.signup.popups

import androidx.navigation.NavDirections
import io.brasarel.app.NavSignInPopupDirections

class SignUpWithEmailConfirmationDialogDirections private constructor() {
  companion object {
    fun openRegistration(): NavDirections = NavSignInPopupDirections.openRegistration()

    fun openSignInWithEmail(): NavDirections = NavSignInPopupDirections.openSignInWithEmail()
  }
}
