/*
 * Sets up the launch buttons based on whether this is the first launch. The primary button picks
 * demo or login from that state, and register appears only after the first launch when sign-up is
 * enabled.
 */
package io.brasarel.app.ui.login

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import io.kit.base.extentions.setVisible
import io.brasarel.app.R
import io.brasarel.app.configs.LaunchCounter
import io.brasarel.app.configs.LaunchMode

class FreeWithLoginLaunchLaunchController(
  primaryActionBtn: CircularProgressButton,
  registerActionBtn: CircularProgressButton,

  delegate: LaunchController.Delegate
) : io.brasarel.app.ui.login.LaunchController(primaryActionBtn, registerActionBtn, delegate) {
  init {
    // The first launch starts the demo; later launches go to login and may offer sign up
    with(primaryActionBtn) {
      setText(R.string.action_get_started)
      setVisible(true)
      setOnClickListener {
        // The launch state is read when the button is tapped, whereas register visibility is read
        // only once, during init.
        val isFirstLaunch =LaunchCounter.isFirstLaunch


        when{
          isFirstLaunch -> delegate.launchDemo(primaryActionBtn)
          !isFirstLaunch -> delegate.launchLogin(primaryActionBtn)
        }

      }
    }

    with(registerActionBtn) {
      setText(R.string.action_register)
      // Both conditions must hold. On a first launch the button stays hidden even if sign-up is
      // enabled.
      setVisible(!LaunchCounter.isFirstLaunch && LaunchMode.isSignUpEnabled)
      setOnClickListener {
        delegate.launchRegister(registerActionBtn)
      }
    }
  }
}
