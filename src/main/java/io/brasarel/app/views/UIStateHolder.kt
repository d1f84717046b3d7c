package io.brasarel.app.views

import io.brasarel.app.configs.AuthMode
import io.brasarel.app.configs.Config
import io.brasarel.sdk.Brasarel

object UIStateHolder {
    /**
     * Worked out on each read from the user state that sign-in keeps in memory, so a later login
     * in Enterprise mode enables comments without a settings query per feed card.
     */
    val isCommentsEnabled: Boolean get() = when (Config.authMode) {
        AuthMode.Free -> false
        AuthMode.Regular -> true
        AuthMode.Enterprise -> Brasarel.userState.value.isLoggedIn
    }
}
