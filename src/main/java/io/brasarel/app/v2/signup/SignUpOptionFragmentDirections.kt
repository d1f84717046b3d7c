/*
 * Gives the sign-up option screen the same navigation actions as the email sign-in screen, plus
 * openSignInWithEmail. The factories return NavDirections objects for a NavController to run.
 * openMain is the only one that builds its own Bundle. openLink's arguments come from
 * MainDirections.
 */
package io.brasarel.app.v2.signup

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.brasarel.app.MainDirections
import io.brasarel.app.R

class SignUpOptionFragmentDirections private constructor() {
  private data class OpenMain(
    val tab: String = "feed"
  ) : NavDirections {
    override fun getActionId(): Int = R.id.openMain

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Each call makes a new Bundle holding only the tab string. For example, openMain() yields
        // tab = "feed".
        result.putString("tab", this.tab)
        return result
      }
  }

  companion object {
    fun openMain(tab: String = "feed"): NavDirections = OpenMain(tab)

    fun openChannelsList(): NavDirections = ActionOnlyNavDirections(R.id.openChannelsList)

    fun openLink(link: String, title: String): NavDirections =
        MainDirections.openLink(link, title)

    fun openRegistration(): NavDirections = ActionOnlyNavDirections(R.id.openRegistration)

    /**
     * Leads from this screen to email sign-in with no arguments, through the
     * R.id.openSignInWithEmail action.
     */
    fun openSignInWithEmail(): NavDirections = ActionOnlyNavDirections(R.id.openSignInWithEmail)
  }
}
