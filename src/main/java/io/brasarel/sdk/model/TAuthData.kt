/*
 * Carries authentication setup data read from JSON; barcode maps "dataURL" and optLink maps
 * "otpURL".
 */
package io.brasarel.sdk.model

import com.google.gson.annotations.SerializedName

data class TAuthData(
    @SerializedName("dataURL") val barcode: String,
    @SerializedName("otpURL") val optLink: String,
    @SerializedName("secret") val secret: String
)
