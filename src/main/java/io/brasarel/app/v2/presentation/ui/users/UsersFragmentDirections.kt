/*
 * Gives this screen the shared openLink navigation action by delegating to MainDirections.
 */
package io.brasarel.app.v2.presentation.ui.users

import androidx.navigation.NavDirections

import io.brasarel.app.MainDirections

class UsersFragmentDirections private constructor() {
  companion object {
    fun openLink(
      link: String,
      title: String
    ): NavDirections = MainDirections.openLink(link, title)
  }
}
