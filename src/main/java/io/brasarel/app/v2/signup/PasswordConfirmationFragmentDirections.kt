/*
 * Supplies the NavDirections for leaving the password confirmation screen: one defined here
 * carrying a tab argument, one action-only, and one taken from MainDirections.
 */
package io.brasarel.app.v2.signup

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.brasarel.app.MainDirections
import io.brasarel.app.R

class PasswordConfirmationFragmentDirections private constructor() {

    /**
     * As a data class, two instances with the same tab compare equal.
     */
    private data class OpenMain(val tab: String = "feed") : NavDirections {

        override fun getActionId(): Int = R.id.openMain

        /**
         * Builds a new Bundle on every call, so changing one returned Bundle does not affect later
         * ones.
         */
        override fun getArguments(): Bundle {
            return Bundle().apply {
                putString("tab", tab)
            }
        }
    }

    companion object {

        fun openChannelsList(): NavDirections {
            return ActionOnlyNavDirections(R.id.openChannelsList)
        }

        fun openLink(link: String, title: String): NavDirections {
            // Uses the shared action from MainDirections instead of defining a local one.
            return MainDirections.openLink(link, title)
        }

        /**
         * Opens the main destination on the given tab.
         */
        fun openMain(tab: String = "feed"): NavDirections {
            return OpenMain(tab)
        }
    }
}
