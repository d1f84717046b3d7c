/*
 * Sets up the launch buttons so that the primary button leads to login. The register button is
 * shown only when sign-up is enabled and then forwards taps to the delegate's registration.
 */
package io.brasarel.app.ui.login

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import io.kit.base.extentions.setVisible
import io.brasarel.app.R
import io.brasarel.app.configs.LaunchMode

class FreeOrLoginLaunchLaunchController(
    primaryActionBtn: CircularProgressButton,
    registerActionBtn: CircularProgressButton,
    delegate: LaunchController.Delegate
) : io.brasarel.app.ui.login.LaunchController(primaryActionBtn, registerActionBtn, delegate) {
    init {
        with(primaryActionBtn) {
            setText(R.string.action_get_started)
            setVisible(true)
            setOnClickListener {
                delegate.launchLogin(primaryActionBtn)
            }
        }

        with(registerActionBtn) {
            setText(R.string.action_register)
            // Visibility is read once, when the controller is built, so a later change to the
            // sign-up setting is not reflected here.
            setVisible(LaunchMode.isSignUpEnabled)
            setOnClickListener {
                delegate.launchRegister(registerActionBtn)
            }
        }
    }
}
