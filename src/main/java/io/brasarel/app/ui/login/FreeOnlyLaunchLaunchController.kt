/*
 * Sets up the launch buttons for a demo-only start. The primary button opens the demo through the
 * delegate, and the register button is hidden.
 */
package io.brasarel.app.ui.login

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import io.kit.base.extentions.setVisible
import io.brasarel.app.R

class FreeOnlyLaunchLaunchController(
    primaryActionBtn: CircularProgressButton,
    registerActionBtn: CircularProgressButton,

    delegate: LaunchController.Delegate
) : io.brasarel.app.ui.login.LaunchController(primaryActionBtn, registerActionBtn, delegate) {
    init {
        with(primaryActionBtn) {
            setText(R.string.action_get_started)
            setVisible(true)
            setOnClickListener {
                delegate.launchDemo(primaryActionBtn)
            }
        }

        with(registerActionBtn) {
            setText(R.string.action_register)
            setVisible(false)
            // The listener does nothing, so a tap on the hidden button has no effect.
            setOnClickListener {
                // do nothing
            }
        }
    }
}
