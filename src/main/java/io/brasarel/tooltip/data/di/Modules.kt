/*
 * Registers Koin factory bindings from each tooltip-availability interface to its implementation,
 * so every injection builds a new instance.
 */
package io.brasarel.tooltip.data.di

import io.brasarel.tooltip.data.interactors.IsChannelSwitcherTooltipAvailableImpl
import io.brasarel.tooltip.data.interactors.IsChatTooltipAvailableImpl
import io.brasarel.tooltip.data.interactors.IsDashboardTooltipAvailableImpl
import io.brasarel.tooltip.data.interactors.IsEditProfileTooltipAvailableImpl
import io.brasarel.tooltip.domain.interactors.IsChannelSwitcherTooltipAvailable
import io.brasarel.tooltip.domain.interactors.IsChatTooltipAvailable
import io.brasarel.tooltip.domain.interactors.IsDashboardTooltipAvailable
import io.brasarel.tooltip.domain.interactors.IsEditProfileTooltipAvailable
import org.koin.dsl.module

val tooltipsDataModule = module {
    factory<IsDashboardTooltipAvailable> {
        // get() resolves channelsRepo by its parameter type from the container and fails at
        // injection if nothing is bound for it.
        IsDashboardTooltipAvailableImpl(
            channelsRepo = get()
        )
    }

    factory<IsChannelSwitcherTooltipAvailable> {
        IsChannelSwitcherTooltipAvailableImpl(
            repo = get()
        )
    }

    // This implementation and the next take no constructor arguments, so they depend on no other
    // binding.
    factory<IsChatTooltipAvailable> {
        IsChatTooltipAvailableImpl()
    }

    factory<IsEditProfileTooltipAvailable> {
        IsEditProfileTooltipAvailableImpl()
    }
}
