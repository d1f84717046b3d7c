package io.brasarel.sdk.model

import com.google.gson.annotations.SerializedName

/**
 * The signed-in user as the legacy API returns it, with the session token and account settings.
 */
data class TUser(
    @SerializedName("id") val id: Long,
    @SerializedName("name") val name: String,
    @SerializedName("email") val email: String,
    @SerializedName("avatar") val avatar: String?,
    @SerializedName("token") val token: String?,
    @SerializedName("website") val website: String?,
    @SerializedName("phone") val phone: String?,
    @SerializedName("department") val department: String?,
    @SerializedName("position") val position: String?,
    @SerializedName("settings") val settings: TSettings?
) {
    /**
     * When settings is null there is no isRequireDeviceProtection value, so readers must choose
     * one for that case.
     */
    data class TSettings(
        @SerializedName("isRequireDeviceProtection") val isRequireDeviceProtection: Boolean
    )
}
