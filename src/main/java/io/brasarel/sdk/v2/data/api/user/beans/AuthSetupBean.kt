/*
 * Gson bean that exposes an auth setup response through ITFAConfig.
 */
package io.brasarel.sdk.v2.data.api.user.beans

import com.google.gson.annotations.SerializedName

import io.brasarel.sdk.v2.data.entities.ITFAConfig

/**
 * Keys are renamed: dataURL becomes barcode and otpURL becomes optLink, and no field has a
 * default.
 */
data class AuthSetupBean(
        @SerializedName("dataURL") override val barcode: String,
        @SerializedName("otpURL") override val optLink: String,
        @SerializedName("secret") override val secret: String
) : ITFAConfig
