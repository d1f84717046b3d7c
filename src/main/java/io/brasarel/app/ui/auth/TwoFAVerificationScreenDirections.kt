/*
 * Creates the navigation requests that lead away from the two-factor verification screen. The
 * recovery request carries the email and password as Bundle strings under "email" and "password".
 * openMain carries a tab name under "tab", defaulting to "feed". openLink is passed straight to
 * MainDirections.
 */
package io.brasarel.app.ui.auth

import android.os.Bundle
import androidx.navigation.NavDirections
import io.brasarel.app.MainDirections
import io.brasarel.app.R

class TwoFAVerificationScreenDirections private constructor() {
  private data class NavigatePasscodeToRecovery(
    val email: String,
    val password: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.navigatePasscodeToRecovery

    /**
     * The credentials are copied into the Bundle unchanged, so the recovery destination receives
     * the same email and password this screen was given.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("email", this.email)
        result.putString("password", this.password)
        return result
      }
  }

  private data class OpenMain(
    val tab: String = "feed"
  ) : NavDirections {
    override fun getActionId(): Int = R.id.openMain

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putString("tab", this.tab)
        return result
      }
  }

  companion object {
    fun navigatePasscodeToRecovery(email: String, password: String): NavDirections =
        NavigatePasscodeToRecovery(email, password)

    fun openLink(link: String, title: String): NavDirections = MainDirections.openLink(link, title)

    fun openMain(tab: String = "feed"): NavDirections = OpenMain(tab)
  }
}
