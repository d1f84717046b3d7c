/*
 * Auth error for unknown user credentials, with the wrong-credentials string resource and no
 * cause.
 */
package io.brasarel.sdk

@Deprecated("")
internal class AuthUnknownUserError : AuthError(
    message = "Unknown user credentials",
    resId = R.string.brasarel_error_wrong_user_credentials,
    cause = null
)
