/*
 * Suspending, invokable check answering whether the chat tooltip may appear.
 */
package io.brasarel.tooltip.domain.interactors

interface IsChatTooltipAvailable {
  suspend operator fun invoke(): Boolean
}
