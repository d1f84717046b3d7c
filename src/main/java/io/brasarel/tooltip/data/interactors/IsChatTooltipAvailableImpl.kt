/*
 * Allows the chat tooltip only when the Brasarel SDK reports a logged-in, registered user with
 * chat enabled; the first failing check returns false.
 */
package io.brasarel.tooltip.data.interactors

import io.brasarel.sdk.Brasarel
import io.brasarel.tooltip.domain.interactors.IsChatTooltipAvailable

internal class IsChatTooltipAvailableImpl : IsChatTooltipAvailable {
  private val brasarel = Brasarel

  override suspend fun invoke(): Boolean {
    if (!brasarel.isLoggedIn()) {
      return false
    }
    if (!brasarel.isUserRegistered()) {
      return false
    }
    return brasarel.isChatEnabled()
  }
}
