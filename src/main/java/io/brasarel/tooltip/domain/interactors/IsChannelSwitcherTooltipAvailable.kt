/*
 * Suspending, invokable check answering whether the channel-switcher tooltip may appear.
 */
package io.brasarel.tooltip.domain.interactors

interface IsChannelSwitcherTooltipAvailable {
  suspend operator fun invoke(): Boolean
}
