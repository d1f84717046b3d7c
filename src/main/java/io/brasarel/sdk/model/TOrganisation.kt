/*
 * Holds an organisation's settings as Gson reads them from JSON, with each property tied to its
 * JSON key.
 */
package io.brasarel.sdk.model

import com.google.gson.annotations.SerializedName

/**
 * This is a plain class, not a data class, so two instances are equal only when they are the same
 * object. twoFactorForce, sessionExpirationTime and created stay as unparsed strings.
 */
class TOrganisation(@SerializedName("id") val id: Int,
                    @SerializedName("name") val name: String,
                    @SerializedName("subdomain") val subdomain: String,
                    @SerializedName("locale") val locale: String,
                    @SerializedName("twoFactorForce") val twoFactorForce: String,
                    @SerializedName("sessionExpirationTime") val sessionExpirationTime: String,
                    @SerializedName("appLockEnabled") val appLockEnabled: Boolean,
                    @SerializedName("created") val created: String,
                    @SerializedName("isSystem") val isSystem: Boolean,
                    @SerializedName("hasPinnedMixes") val hasPinnedMixes: Boolean)
