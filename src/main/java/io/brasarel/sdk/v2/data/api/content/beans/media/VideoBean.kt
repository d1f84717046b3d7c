/*
 * Models one video with its file name, size, URLs and status, filled by Gson from the annotated
 * JSON keys. As a plain class rather than a data class, its instances compare by identity, not
 * field by field.
 */
package io.brasarel.sdk.v2.data.api.content.beans.media

import com.google.gson.annotations.SerializedName

// TODO complete parsing some extended info
class VideoBean(
    @SerializedName("id") val id: Long,
    @SerializedName("fileName") val name: String,
    @SerializedName("width") val width: Int,
    @SerializedName("height") val height: Int,
    @SerializedName("url") val url: String,
    @SerializedName("thumb") val thumb: String,
    @SerializedName("status") val status: String,
    @SerializedName("exif") val exif: Exif,
    @SerializedName("originalThumb") val originalThumb: String
) {
    /**
     * Has no fields, so Gson builds an empty Exif and ignores any keys under exif.
     */
    class Exif
}
