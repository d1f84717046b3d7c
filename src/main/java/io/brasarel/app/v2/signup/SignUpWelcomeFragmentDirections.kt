/*
 * Builds the NavDirections for each navigation action leaving the welcome screen. Sign-option and
 * channel-start use action-only directions with no arguments. The main screen uses a data class
 * that carries a "tab" argument, and openLink passes straight through to MainDirections. The
 * private constructor leaves the companion functions as the only way to obtain directions.
 */
package io.brasarel.app.v2.signup

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.brasarel.app.MainDirections
import io.brasarel.app.R

class SignUpWelcomeFragmentDirections private constructor() {
  private data class ActionSignUpWelcomeFragmentToMainFragment(
    val tab: String = "feed"
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_signUpWelcomeFragment_to_mainFragment

    /**
     * Builds a new Bundle on every call; the "tab" key must match the argument name the main
     * destination reads.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("tab", this.tab)
      return result
    }
  }

  companion object {
    fun actionSignUpWelcomeFragmentToSignOptionFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signUpWelcomeFragment_to_signOptionFragment)

    fun actionSignUpWelcomeFragmentToScreenStartChannel(): NavDirections =
        ActionOnlyNavDirections(R.id.action_signUpWelcomeFragment_to_ScreenStartChannel)

    /**
     * If tab is left out, it defaults to "feed", which the welcome fragment relies on when it
     * navigates after the demo sign-in.
     */
    fun actionSignUpWelcomeFragmentToMainFragment(tab: String = "feed"): NavDirections =
        ActionSignUpWelcomeFragmentToMainFragment(tab)

    fun openLink(link: String, title: String): NavDirections = MainDirections.openLink(link, title)
  }
}
