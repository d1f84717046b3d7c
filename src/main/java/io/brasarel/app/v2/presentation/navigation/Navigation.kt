package io.brasarel.app.v2.presentation.navigation

import androidx.navigation.NavDirections

/**
 * Implementers supply a title and perform navigation for the given directions.
 */
interface Navigation {

  val screenTitle: String
  fun navigateTo(directions: NavDirections)
}
