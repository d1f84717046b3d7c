/*
 * Builds the NavDirections for navigating away from the welcome screen. openMain packs its tab
 * argument, "feed" by default, into a Bundle under the key "tab". The two Navigate actions carry
 * no arguments, and openLink hands off to MainDirections.
 */
package io.brasarel.app.ui.login

import android.os.Bundle

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import io.brasarel.app.MainDirections
import io.brasarel.app.R

class WelcomeScreenDirections private constructor() {
  private data class OpenMain(
    val tab: String = "feed"
  ) : NavDirections {
    override fun getActionId(): Int = R.id.openMain

    /**
     * A fresh Bundle is built on each call, so every navigation gets its own copy of the tab
     * value.
     */
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("tab", this.tab)
      return result
    }
  }

  companion object {
    fun openMain(tab: String = "feed"): NavDirections = OpenMain(tab)

    fun NavigateWelcomeToChannels(): NavDirections =
        ActionOnlyNavDirections(R.id.NavigateWelcomeToChannels)

    fun NavigateWelcomeToLogin(): NavDirections =
        ActionOnlyNavDirections(R.id.NavigateWelcomeToLogin)

    fun openLink(link: String, title: String): NavDirections = MainDirections.openLink(link, title)
  }
}
