/*
 * Builds the navigation actions that leave the recovery screen, each returned as NavDirections for
 * a NavController.
 */
package io.brasarel.app.ui.auth

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.brasarel.app.MainDirections
import io.brasarel.app.R

class TwoFARecoveryScreenDirections private constructor() {
    /**
     * Sends the chosen tab under the key "tab" with the openMain action; when no tab is given, it
     * is "feed".
     */
    private data class OpenMain(val tab: String = "feed") : NavDirections {
        override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("tab", this.tab)
            return result
        }

        override fun getActionId(): Int = R.id.openMain
    }

    companion object {
        /**
         * Delegates to the shared main directions instead of defining its own action.
         */
        fun openLink(link: String, title: String): NavDirections = MainDirections.openLink(link, title)
        fun openChannelsList(): NavDirections = ActionOnlyNavDirections(R.id.openChannelsList)

        fun openMain(tab: String = "feed"): NavDirections = OpenMain(tab)
    }
}
