/*
 * Models the authentication variants as a sealed hierarchy of singletons whose flags come from
 * BuildConfig. Enterprise derives its sign-up route and registration flag once, when the object
 * initializes, while its free-access getters reread BuildConfig on every access.
 */
package io.brasarel.app.configs

import io.brasarel.app.BuildConfig

sealed class AuthMode {

    object Free : AuthMode() {
        const val login = "guest@demo.example"
        const val pass = "PASSWORD_PLACEHOLDER"

    }

    object Enterprise : AuthMode() {

        sealed class SingUp {

            object None : SingUp()

            object Email : SingUp() {
                const val email = ""
                const val subject = ""
                const val body = ""
            }

            object Url : SingUp() {
                const val url = ""
            }
        }

        val register: Boolean
        val signUp: SingUp

        /**
         * Email takes precedence when both AUTH_BY_EMAIL and AUTH_BY_URL are set, and register is
         * true if either is. For example, email false and URL true gives Url with register true.
         */
        init {
            val authByEmail = BuildConfig.AUTH_BY_EMAIL
            signUp = when {
                authByEmail -> SingUp.Email
                BuildConfig.AUTH_BY_URL -> SingUp.Url
                else -> SingUp.None
            }
            register = authByEmail || BuildConfig.AUTH_BY_URL
        }

        const val login = "guest@demo.example"

        const val pass = "PASSWORD_PLACEHOLDER"

        val freeAccess: Boolean get() = BuildConfig.AUTH_FREE_ENABLED
        val freeAccessAtStart: Boolean get() = BuildConfig.AUTH_FREE_AT_START
    }

    object Regular : AuthMode() {

        /**
         * Evaluated once at object initialization, unlike the freeAccess getters, which recompute
         * on each read.
         */
        val googleSignIn: Boolean = BuildConfig.AUTH_GOOGLE

        val facebookSignIn: Boolean = BuildConfig.AUTH_FACEBOOK

        const val login = "guest@demo.example"

        const val pass = "PASSWORD_PLACEHOLDER"

        val freeAccess: Boolean get() = BuildConfig.AUTH_FREE_ENABLED
        val freeAccessAtStart: Boolean get() = BuildConfig.AUTH_FREE_AT_START

    }
}
