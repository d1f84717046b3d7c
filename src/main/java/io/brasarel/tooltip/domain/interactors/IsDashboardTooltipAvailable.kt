/*
 * Suspending, invokable check answering whether the dashboard tooltip may appear.
 */
package io.brasarel.tooltip.domain.interactors

interface IsDashboardTooltipAvailable {
  suspend operator fun invoke(): Boolean
}
