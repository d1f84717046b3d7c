/*
 * Builds navigation actions that leave the email sign-up screen: one to login, one to a link
 * screen through the shared main directions, and one to password confirmation carrying the user's
 * name and email. The class itself can't be created; callers use only its companion functions.
 */
package io.brasarel.app.v2.signup

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import io.brasarel.app.MainDirections
import io.brasarel.app.R

class SignUpWithEmailFragmentDirections private constructor() {
    private data class OpenPasswordConfirmation(val userName: String, val userEmail: String) : NavDirections {
        override fun getActionId(): Int = R.id.openPasswordConfirmation

        /**
         * Builds a fresh Bundle on each call, storing each value under a fixed key that matches
         * its property name.
         */
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("userName", this.userName)
            result.putString("userEmail", this.userEmail)
            return result
        }
    }

    companion object {
        /**
         * Hands off to MainDirections, so this screen adds nothing of its own to the link action.
         */
        fun openLink(link: String, title: String): NavDirections {
            return MainDirections.openLink(link = link, title = title)
        }

        /**
         * Carries no arguments, only the action id.
         */
        fun openLogin(): NavDirections = ActionOnlyNavDirections(R.id.openLogin)

        fun openPasswordConfirmation(userName: String, userEmail: String): NavDirections = OpenPasswordConfirmation(userName, userEmail)
    }
}
