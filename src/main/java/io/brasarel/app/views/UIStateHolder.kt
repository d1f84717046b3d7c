package io.brasarel.app.views

import io.brasarel.app.configs.AuthMode
import io.brasarel.app.configs.Config
import io.brasarel.sdk.Brasarel

object UIStateHolder {
    /**
     * Worked out once, the first time the object is used; a later login in Enterprise mode does
     * not change it.
     */
    val isCommentsEnabled: Boolean = when (Config.authMode) {
        AuthMode.Free -> false
        AuthMode.Regular -> true
        AuthMode.Enterprise -> Brasarel.isLoggedIn()
    }
}
