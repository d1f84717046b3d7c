/*
 * Describes one audio file as Gson parses it from JSON.
 */
package io.brasarel.sdk.v2.data.api.content.beans.media

import com.google.gson.annotations.SerializedName

/**
 * Gson fills each property from its annotated key, so JSON fileName lands in name; thumb and
 * originalThumb are the only nullable properties.
 */
data class AudioBean(
    @SerializedName("id") val id: Long,
    @SerializedName("fileName") val name: String,
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int,
    @SerializedName("url") val url: String,
    @SerializedName("duration") val duration: Int,
    @SerializedName("thumb") val thumb: String?,
    @SerializedName("originalThumb") val originalThumb: String?
)
