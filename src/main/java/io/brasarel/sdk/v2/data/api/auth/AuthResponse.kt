/*
 * Maps the login and sign-up response JSON to Kotlin fields; the Kotlin name property reads the
 * JSON key username.
 */
package io.brasarel.sdk.v2.data.api.auth

import com.google.gson.annotations.SerializedName

data class AuthResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("email") val email: String,
    @SerializedName("username") val name: String,
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("bio") val bio: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("department") val department: String? = null,
    @SerializedName("position") val position: String? = null,
    @SerializedName("token") val token: String,
    @SerializedName("settings") val settings: AuthSettings
)
