/*
 * Enumerates showcase tooltips, each with a persistence key, a string resource and an optional
 * builder style. canShow resolves the matching availability interactor through Koin and runs it,
 * then requires that TooltipManager has not recorded the key and that the resource text is not
 * blank.
 */
package io.brasarel.tooltip.ui

import android.content.Context
import io.kit.ui.R
import io.brasarel.tooltip.domain.interactors.IsChannelSwitcherTooltipAvailable
import io.brasarel.tooltip.domain.interactors.IsChatTooltipAvailable
import io.brasarel.tooltip.domain.interactors.IsDashboardTooltipAvailable
import io.brasarel.tooltip.domain.interactors.IsEditProfileTooltipAvailable
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView.Builder

enum class Tooltip(
  val key: String,
  val tooltip: Int,
  val setShown: () -> Unit = { TooltipManager.setShown(key) },
  val applyStyle: Builder.() -> Builder = { this },
) : KoinComponent {
  Dashboard(
    key = "tooltip_show_editorial_dashboard",
    tooltip = R.string.tooltips_dashboard,
  ),
  ChannelSwitcher(
    key = "tooltip_show_channel_switcher",
    tooltip = R.string.tooltips_channel_switcher,
    applyStyle = Builder::withRectangleShape,
  ),
  CompleteProfile(
    key = "tooltip_complete_profile_tab",
    tooltip = R.string.tooltips_profile,
  ),
  Chat(
    key = "tooltip_chat",
    tooltip = R.string.tooltips_chat,
  ),
  ;

  suspend fun canShow(context: Context): Boolean {
    val shouldShow = when (this) {
      Dashboard -> get<IsDashboardTooltipAvailable>().invoke()
      ChannelSwitcher -> get<IsChannelSwitcherTooltipAvailable>().invoke()
      CompleteProfile -> get<IsEditProfileTooltipAvailable>().invoke()
      Chat -> get<IsChatTooltipAvailable>().invoke()
    }
    // The interactor has already run by this point, even for a tooltip whose key is recorded as
    // shown.
    return shouldShow &&
      !TooltipManager.isShown(key) &&
      context.getString(tooltip).isNotBlank()
  }
}
