/*
 * Builds the navigation targets the splash screen can take; the private constructor leaves the
 * companion factories as the only entry, and openMain is the only route built here that carries
 * arguments.
 */
package io.brasarel.app.v2.signup

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.brasarel.app.MainDirections
import io.brasarel.app.R

public class SplashFragmentDirections private constructor() {
    private data class OpenMain(
        public val tab: String = "feed",
    ) : NavDirections {
        override fun getActionId(): Int = R.id.openMain

        /**
         * Builds a fresh Bundle on each call with the tab under the key "tab"; openMain() called
         * with no argument gives "feed".
         */
        override fun getArguments(): Bundle {
                val result = Bundle()
                result.putString("tab", this.tab)
                return result
            }
    }

    public companion object {
        public fun openMain(tab: String = "feed"): NavDirections = OpenMain(tab)

        public fun actionSplashFragmentToSignUpWelcomeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_splashFragment_to_signUpWelcomeFragment)

        public fun openEnterpriseSignUp(): NavDirections =
            ActionOnlyNavDirections(R.id.openEnterpriseSignUp)

        /**
         * Hands off to MainDirections, so this route's action and arguments come from there.
         */
        public fun openLink(link: String, title: String): NavDirections =
            MainDirections.openLink(link, title)
    }
}
