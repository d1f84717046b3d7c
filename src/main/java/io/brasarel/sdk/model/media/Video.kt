package io.brasarel.sdk.model.media

import com.google.gson.annotations.SerializedName
import io.brasarel.sdk.model.MediaStatus

/**
 * Unlike Image, id is a Long. url, thumb and the size fields may be null.
 */
data class Video(
    @SerializedName("id") val id: Long,
    @SerializedName("url") val url: String?,
    @SerializedName("thumb") val thumb: String?,
    @SerializedName("status") val status: MediaStatus,
    @SerializedName("width") val width: Int?,
    @SerializedName("height") val height: Int?
)
