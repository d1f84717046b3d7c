/*
 * Builds the navigation actions that the email sign-in screen can fire. Callers use only the
 * companion factories, since the constructor is private. openMain wraps its tab in a private data
 * class that turns it into a Bundle argument. The other actions carry no arguments, except
 * openLink, which is built by MainDirections.
 */
package io.brasarel.app.v2.signup

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.brasarel.app.MainDirections
import io.brasarel.app.R

class SignInWithEmailFragmentDirections private constructor() {
  private data class OpenMain(
    val tab: String = "feed"
  ) : NavDirections {
    override fun getActionId(): Int = R.id.openMain

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The key "tab" has to match the argument name the openMain destination reads. Without an
        // explicit tab, "feed" is stored.
        result.putString("tab", this.tab)
        return result
      }
  }

  companion object {
    fun openMain(tab: String = "feed"): NavDirections = OpenMain(tab)

    fun openChannelsList(): NavDirections = ActionOnlyNavDirections(R.id.openChannelsList)

    /**
     * Defers to MainDirections, so how link and title are packed into arguments is decided there.
     */
    fun openLink(link: String, title: String): NavDirections =
        MainDirections.openLink(link, title)

    fun openRegistration(): NavDirections = ActionOnlyNavDirections(R.id.openRegistration)
  }
}
