/*
 * Builds the navigation actions the main screen can fire: a settings action with no arguments, a
 * post search action carrying a channel id as a Long under "channel_id", and an open-link action
 * passed straight to MainDirections.
 */
package io.brasarel.app.v2.presentation.ui.main

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import io.brasarel.app.MainDirections
import io.brasarel.app.R

/**
 * Never instantiated; callers use the companion functions.
 */
class MainFragmentDirections private constructor() {
  private data class NavSearchPosts(
    val channelId: Long
  ) : NavDirections {
    override fun getActionId(): Int = R.id.nav_search_posts

    override fun getArguments(): Bundle {
      val __result = Bundle()
      __result.putLong("channel_id", this.channelId)
      return __result
    }
  }

  companion object {
    fun NavigateToSettings(): NavDirections = ActionOnlyNavDirections(R.id.NavigateToSettings)

    fun navSearchPosts(channelId: Long): NavDirections = NavSearchPosts(channelId)

    fun openLink(link: String, title: String): NavDirections =
        MainDirections.Companion.openLink(link, title)
  }
}
