/*
 * Gson-mapped video media whose fields take the annotated JSON keys; unlike Audio, height and
 * width are non-null.
 */
package io.brasarel.sdk.v2.models.media

import com.google.gson.annotations.SerializedName

import io.brasarel.sdk.v2.types.MediaStatus

class Video : IMedia {
    @SerializedName("id")
    override var id: Long = 0L
    @SerializedName("url")
    override var url: String? = ""
    @SerializedName("thumb")
    override var thumb: String? = ""
    @SerializedName("height")
    override var height: Int = 0
    @SerializedName("width")
    override var width: Int = 0
    /**
     * Defaults to Success when the key is absent.
     */
    @SerializedName("status")
    override var status: MediaStatus = MediaStatus.Success
}
