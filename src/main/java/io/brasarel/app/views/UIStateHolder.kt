package io.brasarel.app.views

import io.brasarel.app.configs.AuthMode
import io.brasarel.app.configs.Config
import io.brasarel.sdk.Brasarel

object UIStateHolder {
    /**
     * Worked out on each read, so a later login in Enterprise mode enables comments.
     */
    val isCommentsEnabled: Boolean get() = when (Config.authMode) {
        AuthMode.Free -> false
        AuthMode.Regular -> true
        AuthMode.Enterprise -> Brasarel.isLoggedIn()
    }
}
