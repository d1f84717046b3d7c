/*
 * Creates the navigation requests that lead away from the two-factor setup screen. One opens the
 * start-channel screen, one hands a link and title to MainDirections, and one opens the main
 * screen with a tab name stored in a Bundle under "tab", defaulting to "feed".
 */
package io.brasarel.app.ui.auth

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.brasarel.app.MainDirections
import io.brasarel.app.R

class TwoFASetupScreenDirections private constructor() {
  private data class OpenMain(
    val tab: String = "feed"
  ) : NavDirections {
    override fun getActionId(): Int = R.id.openMain

    /**
     * A new Bundle is built on each call, so callers never share argument state.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("tab", this.tab)
        return result
      }
  }

  companion object {
    fun actionScreen2FAToScreenStartChannel(): NavDirections =
        ActionOnlyNavDirections(R.id.action_screen2FA_to_ScreenStartChannel)

    fun openLink(link: String, title: String): NavDirections = MainDirections.openLink(link, title)

    fun openMain(tab: String = "feed"): NavDirections = OpenMain(tab)
  }
}
