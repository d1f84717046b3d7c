/*
 * Per-user settings nested in AuthResponse, holding the app lock flag.
 */
package io.brasarel.sdk.v2.data.api.auth

import com.google.gson.annotations.SerializedName

class AuthSettings(
  @SerializedName("isAppLocked") val isAppLocked: Boolean = false
)
