/*
 * Works the same way as SignInWithEmailDialogDirections: each function returns the matching
 * NavSignInPopupDirections action, and the private constructor leaves only the companion usable.
 */
package io.brasarel.app.v2.signup.popups

import androidx.navigation.NavDirections

import io.brasarel.app.NavSignInPopupDirections

class SignUpOptionsDialogDirections private constructor() {
    companion object {
        fun openRegistration(): NavDirections = NavSignInPopupDirections.openRegistration()
        fun openSignInWithEmail(): NavDirections = NavSignInPopupDirections.openSignInWithEmail()
    }
}
