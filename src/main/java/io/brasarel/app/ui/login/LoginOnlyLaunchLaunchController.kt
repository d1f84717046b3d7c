/*
 * Sets up the launch buttons for a login-only start. The primary button always forwards to login,
 * and the register button leads to registration when it is visible.
 */
package io.brasarel.app.ui.login

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import io.kit.base.extentions.setVisible
import io.brasarel.app.R
import io.brasarel.app.configs.LaunchMode

class LoginOnlyLaunchLaunchController(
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
            // Sign-up availability is read once, at construction, to decide whether the register
            // button is shown.
            setVisible(LaunchMode.isSignUpEnabled)
            setOnClickListener {
                delegate.launchRegister(registerActionBtn)
            }
        }
    }
}
