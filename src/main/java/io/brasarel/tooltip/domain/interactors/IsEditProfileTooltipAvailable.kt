/*
 * Suspending, invokable check answering whether the edit-profile tooltip may appear.
 */
package io.brasarel.tooltip.domain.interactors

interface IsEditProfileTooltipAvailable {
  suspend operator fun invoke(): Boolean
}
