/*
 * Gives the search screen its link-opening action by forwarding the link and title to
 * MainDirections.openLink.
 */
package io.brasarel.app.ui.search

import androidx.navigation.NavDirections
import io.brasarel.app.MainDirections

class SearchFragmentDirections private constructor() {
  companion object {
    fun openLink(link: String, title: String): NavDirections =
        MainDirections.openLink(link, title)
  }
}
