/*
 * Gson-mapped audio media; each field reads the JSON key named in its annotation and keeps its
 * initializer when the key is absent.
 */
package io.brasarel.sdk.v2.models.media

import com.google.gson.annotations.SerializedName

import io.brasarel.sdk.v2.types.MediaStatus

class Audio : IMedia {
    @SerializedName("id")
    override var id: Long = 0L
    @SerializedName("url")
    override var url: String? = ""
    @SerializedName("thumb")
    override var thumb: String? = ""
    @SerializedName("height")
    override var height: Int? = null
    @SerializedName("width")
    override var width: Int? = null
    @SerializedName("status")
    override var status: MediaStatus = MediaStatus.Success
    /**
     * The private setter blocks Kotlin callers outside the class, but Gson still writes it by
     * reflection.
     */
    @SerializedName("duration")
    var duration: Long = 0L
        private set
}
