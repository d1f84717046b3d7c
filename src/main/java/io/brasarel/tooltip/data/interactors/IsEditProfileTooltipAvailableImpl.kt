/*
 * Allows the edit-profile tooltip for a logged-in, registered user who has no avatar.
 */
package io.brasarel.tooltip.data.interactors

import io.brasarel.sdk.Brasarel
import io.brasarel.tooltip.domain.interactors.IsEditProfileTooltipAvailable

internal class IsEditProfileTooltipAvailableImpl : IsEditProfileTooltipAvailable {
  private val brasarel = Brasarel

  override suspend fun invoke(): Boolean {
    if (!brasarel.isLoggedIn()) {
      return false
    }
    if (!brasarel.isUserRegistered()) {
      return false
    }
    val me = brasarel.getMeAsync()
    // A null profile from getMeAsync also counts as no avatar, so the tooltip shows.
    return me?.avatar == null
  }
}
