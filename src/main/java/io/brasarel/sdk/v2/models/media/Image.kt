package io.brasarel.sdk.v2.models.media

import com.google.gson.annotations.SerializedName

import io.brasarel.sdk.v2.types.CopyrightStatus
import io.brasarel.sdk.v2.types.MediaStatus

class Image : IMedia, ICopyright, IMediaMeta {
    /**
     * Narrows the nullable Int of IMedia to a non-null Int that defaults to 0; height does the
     * same.
     */
    @SerializedName("width")
    override var width: Int = 0
        private set
    @SerializedName("height")
    override var height: Int = 0
        private set
    @SerializedName("exif")
    override var exif: Exif? = null
        private set
    @SerializedName("statusCopyright")
    override var copyright: CopyrightStatus? = null
        private set
    @SerializedName("id")
    override var id: Long = 0L
        private set
    @SerializedName("url")
    override val url: String = ""
    @SerializedName("thumb")
    override val thumb: String = ""
    @SerializedName("status")
    override val status: MediaStatus = MediaStatus.Success
    @SerializedName("rightholder")
    override val rightholder: String = ""
}
