/*
 * Allows the dashboard tooltip only for a logged-in, registered user whose active channel permits
 * opening the dashboard edit screen.
 */
package io.brasarel.tooltip.data.interactors

import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.tooltip.domain.interactors.IsDashboardTooltipAvailable

internal class IsDashboardTooltipAvailableImpl(private val channelsRepo: ContentRepository) :
  IsDashboardTooltipAvailable {
  override suspend fun invoke(): Boolean {
    val brasarel = Brasarel
    if (!brasarel.isLoggedIn()) {
      return false
    }
    if (!brasarel.isUserRegistered()) {
      return false
    }

    // A null active channel ends the check with false.
    val channelEntity = channelsRepo.getActiveChannel() ?: return false

    return channelEntity.canOpenDashboardEdit()
  }
}
