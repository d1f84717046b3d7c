/*
 * Plain text attachment with an optional headline; it has no media.
 */
package io.brasarel.sdk.messaging.apis.beans.attachments

import com.google.gson.annotations.SerializedName
import java.util.Date

class TextAttachment(
        id: Long, created: Date, updated: Date, posted: Date,
        @SerializedName("headline") val headline: String?,
        @SerializedName("text") val text: String)
    : Attachment(id, created, updated, posted) {

    /**
     * There is no media to wait for, so this always returns false.
     */
    override fun processing(): Boolean = false
}
