/*
 * Auth error for an expired user token, with its own string resource and no cause.
 */
package io.brasarel.sdk

@Deprecated("")
internal class AuthSessionExpired : AuthError(
    message = "User token expired",
    resId = R.string.brasarel_error_session_expired,
    cause = null
)
