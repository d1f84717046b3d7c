/*
 * Attachment that quotes a social post. It holds the link, the quoted author's name, handle and
 * source, and the post time. It also has two optional media items: the author's picture and a post
 * image.
 */
package io.brasarel.sdk.messaging.apis.beans.attachments

import com.google.gson.annotations.SerializedName
import io.brasarel.sdk.types.DB
import java.util.Date

class SocialAttachment(
        cid: Long, created: Date, updated: Date, posted: Date,
        @SerializedName("url") val url: String,
        @SerializedName("headline") val headline: String?,
        @SerializedName("quote") val quote: String?,
        @SerializedName("quotePerson") val quotePerson: String,
        @SerializedName("quotePersonHandle") val quotePersonHandle: String,
        @SerializedName("quoteSource") val quoteSource: String,
        @SerializedName("quoteCreated") val quoteCreated: Date,
        @SerializedName("quotePersonImage") val quoteAvatar: Media?,
        @SerializedName("image") val image: Media?)
    : Attachment(cid, created, updated, posted) {

    /**
     * Only quoteAvatar is checked, so a post image still in Processing does not make this return
     * true. A missing avatar also gives false.
     */
    override fun processing(): Boolean = quoteAvatar?.status == DB.MediaStatus.Processing
}
