/*
 * Holds the main screen's one navigation argument, the tab name, and converts it to and from a
 * Bundle under the key "tab", with "feed" as the default.
 */
package io.brasarel.app.v2.presentation.ui.main

import android.os.Bundle
import androidx.navigation.NavArgs

data class MainFragmentArgs(
  val tab: String = "feed"
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putString("tab", this.tab)
    return __result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MainFragmentArgs {
      bundle.classLoader = MainFragmentArgs::class.java.classLoader
      val __tab : String
      if (bundle.containsKey("tab")) {
        // A present but null value throws instead of falling back, so only a missing key gives
        // "feed".
        __tab = bundle.getString("tab") ?: throw IllegalArgumentException("Argument \"tab\" is marked as non-null but was passed a null value.")
      } else {
        __tab = "feed"
      }
      return MainFragmentArgs(__tab)
    }
  }
}
