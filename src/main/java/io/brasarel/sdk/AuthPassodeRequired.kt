/*
 * Auth error with a fixed message asking for the otp code, and no cause.
 */
package io.brasarel.sdk

@Deprecated("")
internal class AuthPassodeRequired : AuthError(
    message = "Your account is using 2fa, please provide the \"otp\" code",
    resId = R.string.cd_empty,
    cause = null
)
