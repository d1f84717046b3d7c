/*
 * Auth error whose fixed message reports unconfigured two-factor auth, with no cause.
 */
package io.brasarel.sdk

@Deprecated("")
internal class Auth2FASetupRequired : AuthError(
    message = "Your two factor auth isn't configured",
    resId = R.string.cd_empty,
    cause = null
)
