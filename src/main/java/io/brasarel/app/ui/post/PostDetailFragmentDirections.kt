/*
 * Gives this screen an openLink action by delegating to MainDirections.openLink with the same link
 * and title.
 */
package io.brasarel.app.ui.post

import androidx.navigation.NavDirections
import io.brasarel.app.MainDirections

class PostDetailFragmentDirections private constructor() {
  companion object {
    fun openLink(link: String, title: String): NavDirections = MainDirections.openLink(link, title)
  }
}
