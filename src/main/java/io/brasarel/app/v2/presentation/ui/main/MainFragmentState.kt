/*
 * Main screen UI state that shows at most one popup at a time, where null means none; the sealed
 * Popup tree lets handlers match every tooltip, dialog and message case exhaustively.
 */
package io.brasarel.app.v2.presentation.ui.main

import io.brasarel.iam.domain.model.InAppMessage

data class MainFragmentState(
  val popup: Popup? = null
) {

  sealed class Popup {

    sealed class Tooltip : Popup() {

      object ChannelSwitcherTooltip : Tooltip()
      object DashboardTooltip : Tooltip()

      object ChatTabTooltip : Tooltip()
      object ProfileTabTooltip : Tooltip()

    }

    object SignInDialog : Popup()

    object InAppReviewPopup : Popup()

    class InAppMessagePopup(
      val message: InAppMessage
    ) : Popup()

  }

}
