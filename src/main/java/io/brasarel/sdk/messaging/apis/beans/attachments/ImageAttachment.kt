/*
 * Image attachment with optional caption texts. Its image is required, so processing reads the
 * image status directly.
 */
package io.brasarel.sdk.messaging.apis.beans.attachments

import com.google.gson.annotations.SerializedName
import io.brasarel.sdk.types.DB
import java.util.Date

class ImageAttachment(
        cid: Long, created: Date, updated: Date, posted: Date,
        @SerializedName("title") val title: String?,
        @SerializedName("headline") val headline: String?,
        @SerializedName("text") val text: String?,
        @SerializedName("image") val image: Media)
    : Attachment(cid, created, updated, posted) {

    /**
     * Returns true only while the image status is Processing; any other status gives false.
     */
    override fun processing(): Boolean = image.status == DB.MediaStatus.Processing
}
