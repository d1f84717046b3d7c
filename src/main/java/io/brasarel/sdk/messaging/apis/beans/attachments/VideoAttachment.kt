/*
 * Video attachment with optional texts and a required video Media item, whose status decides
 * processing.
 */
package io.brasarel.sdk.messaging.apis.beans.attachments

import com.google.gson.annotations.SerializedName
import io.brasarel.sdk.types.DB
import java.util.Date

class VideoAttachment(
        cid: Long, created: Date, updated: Date, posted: Date,
        @SerializedName("title") val title: String?,
        @SerializedName("headline") val headline: String?,
        @SerializedName("text") val text: String?,
        @SerializedName("video") val video: Media)
    : Attachment(cid, created, updated, posted) {

    /**
     * Returns true only while the video status is Processing; every other status gives false.
     */
    override fun processing(): Boolean = video.status == DB.MediaStatus.Processing
}
