/*
 * Auth error for a required device lock, with its own string resource and no cause.
 */
package io.brasarel.sdk

@Deprecated("")
internal class AuthRequireLockError : AuthError(
    message = "User require lock protection on device",
    resId = R.string.brasarel_error_required_device_lock,
    cause = null
)
