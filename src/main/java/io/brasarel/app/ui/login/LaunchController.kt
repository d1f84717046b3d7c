/*
 * Base for launch screen controllers, which keep the two buttons and a delegate. Subclasses set
 * text, visibility and click handling in their init blocks.
 */
package io.brasarel.app.ui.login

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton

abstract class LaunchController(
    primaryActionBtn: CircularProgressButton,
    registerActionBtn: CircularProgressButton,
    delegate: Delegate
) {
    val primaryActionBtn = primaryActionBtn
    val registerActionBtn = registerActionBtn
    val delegate = delegate

    /**
     * Each callback receives the tapped button as sender.
     */
    interface Delegate {
        fun launchDemo(sender: CircularProgressButton)
        fun launchLogin(sender: CircularProgressButton)
        fun launchRegister(sender: CircularProgressButton)
    }
}
