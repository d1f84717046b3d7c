/*
 * Derives the launch mode from Enterprise's free-access flags: both set gives FreeWithLogin,
 * freeAccess alone gives LoginAndFree, and anything else gives Login. isSignUpEnabled is read
 * once, whereas mode is recomputed on every access.
 */
package io.brasarel.app.configs

@Deprecated("")
class LaunchMode {

    enum class Mode {
        Login, Free, LoginAndFree, FreeWithLogin
    }

    companion object {

        val isSignUpEnabled = AuthMode.Enterprise.register

        val mode: Mode
            get() {
                val enterprise = AuthMode.Enterprise
                return when {
                    enterprise.freeAccess && enterprise.freeAccessAtStart -> Mode.FreeWithLogin
                    enterprise.freeAccess && !enterprise.freeAccessAtStart -> Mode.LoginAndFree
                    else -> Mode.Login
                }
            }
    }

}
