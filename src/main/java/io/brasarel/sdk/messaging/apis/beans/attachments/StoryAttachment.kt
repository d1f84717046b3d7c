/*
 * Story attachment with a title, an optional subtitle and an optional image.
 */
package io.brasarel.sdk.messaging.apis.beans.attachments

import com.google.gson.annotations.SerializedName
import java.util.Date

class StoryAttachment(
        cid: Long, created: Date, updated: Date, posted: Date,
        @SerializedName("title") val title: String,
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("image") val image: Media?)
    : Attachment(cid, created, updated, posted) {

    /**
     * Always false, even when image is present and its status is Processing.
     */
    override fun processing(): Boolean = false
}
