/*
 * Gson-mapped attachment for a linked article. It carries a URL, a title, a source and optional
 * texts, and its processing state depends on the optional image.
 */
package io.brasarel.sdk.messaging.apis.beans.attachments

import com.google.gson.annotations.SerializedName
import io.brasarel.sdk.types.DB
import java.util.Date

class ArticleAttachment(
        cid: Long, created: Date, updated: Date, posted: Date,
        @SerializedName("url") val url: String,
        @SerializedName("title") val title: String,
        @SerializedName("abstract") val abstract: String?,
        @SerializedName("headline") val headline: String?,
        @SerializedName("sourceName") val source: String,
        @SerializedName("image") val image: Media?)
    : Attachment(cid, created, updated, posted) {

    /**
     * With no image, the ?. chain gives null, which never equals Processing. So an article without
     * an image always returns false.
     */
    override fun processing(): Boolean = image?.status == DB.MediaStatus.Processing
}
