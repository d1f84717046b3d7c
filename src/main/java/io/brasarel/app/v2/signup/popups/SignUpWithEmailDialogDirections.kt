/*
 * Builds the navigation actions available from the email sign-up screen. Registration and sign-in
 * reuse the sign-in popup graph's actions, and password confirmation uses a local NavDirections.
 */
package io.brasarel.app.v2.signup.popups

import android.os.Bundle
import androidx.navigation.NavDirections
import io.brasarel.app.NavSignInPopupDirections
import io.brasarel.app.R

class SignUpWithEmailDialogDirections private constructor() {
    private data class OpenPasswordConfirmation(val userName: String, val userEmail: String) :
        NavDirections {
        override fun getActionId(): Int = R.id.openPasswordConfirmation

        /**
         * The keys userName and userEmail must match the argument names the destination reads, or
         * it will not receive the values.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("userName", this.userName)
            result.putString("userEmail", this.userEmail)
            return result
        }
    }

    companion object {
        fun openRegistration(): NavDirections =
            NavSignInPopupDirections.openRegistration()

        fun openSignInWithEmail(): NavDirections =
            NavSignInPopupDirections.openSignInWithEmail()

        fun openPasswordConfirmation(userName: String, userEmail: String): NavDirections =
            OpenPasswordConfirmation(userName, userEmail)
    }
}
