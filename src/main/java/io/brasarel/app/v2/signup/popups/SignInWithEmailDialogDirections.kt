/*
 * Exposes this dialog's navigation actions by forwarding each call to the matching
 * NavSignInPopupDirections action, with a private constructor so only the companion functions are
 * used.
 */
package io.brasarel.app.v2.signup.popups

import androidx.navigation.NavDirections

import io.brasarel.app.NavSignInPopupDirections

class SignInWithEmailDialogDirections private constructor() {
    companion object {

        fun openRegistration(): NavDirections = NavSignInPopupDirections.openRegistration()
        fun openSignInWithEmail(): NavDirections = NavSignInPopupDirections.openSignInWithEmail()

    }
}
