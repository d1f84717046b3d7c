/*
 * Describes an audio media entry parsed by Gson, whose optional size fields feed the derived
 * ratio.
 */
package io.brasarel.sdk.model

import com.google.gson.annotations.SerializedName

data class MediaAudio(

    @SerializedName("id")
    val id: Long,

    @SerializedName("status")
    val status: MediaStatus,

    @SerializedName("duration")
    val duration: Long?,

    @SerializedName("url")
    val url: String?,

    @SerializedName("thumb")
    val thumb: String?,

    @SerializedName("width")
    val width: Int?,

    @SerializedName("height")
    val height: Int?
) {

    /**
     * Height divided by width, or 1 when either is missing; for example, 1920 wide by 1080 high
     * gives 0.5625.
     */
    val ratio get() = if (height == null || width == null) {
        1f
    } else {
        height.toFloat() / width.toFloat()
    }
}
