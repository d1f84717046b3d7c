/*
 * Builds a navigation action that carries a link and a title as Bundle arguments under the keys
 * "link" and "title"; the companion factory is the only way to create one.
 */
package io.brasarel.app

import android.os.Bundle
import androidx.navigation.NavDirections

class MainDirections private constructor() {
  private data class OpenLink(
    val link: String,
    val title: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.openLink

    override fun getArguments(): Bundle = Bundle().apply {
        putString("link", this@OpenLink.link)
        putString("title", this@OpenLink.title)
      }
  }

  companion object {
    fun openLink(link: String, title: String): NavDirections = OpenLink(link, title)
  }
}
