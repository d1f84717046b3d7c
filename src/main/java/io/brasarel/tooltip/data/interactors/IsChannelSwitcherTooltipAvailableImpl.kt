/*
 * Reports the channel-switcher tooltip as available only when the repository lists at least two
 * channels; zero or one yields false.
 */
package io.brasarel.tooltip.data.interactors

import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.tooltip.domain.interactors.IsChannelSwitcherTooltipAvailable

internal class IsChannelSwitcherTooltipAvailableImpl(private val repo: ContentRepository) :
  IsChannelSwitcherTooltipAvailable {
  override suspend fun invoke(): Boolean {
    return repo.getChannels().size > 1
  }
}
