/*
 * Base class for the attachment beans. It holds the id and the three timestamps shared by every
 * kind, and each subclass reports whether its media is still being processed. Media describes one
 * stored image or video with its size, URLs and status.
 */
package io.brasarel.sdk.messaging.apis.beans.attachments

import com.google.gson.annotations.SerializedName
import io.brasarel.sdk.types.DB
import java.util.Date

/**
 * id is the only mutable field; the three dates cannot change after construction.
 */
abstract class Attachment(
        @SerializedName("id") var id: Long,
        @SerializedName("created") val created: Date,
        @SerializedName("updated") val updated: Date,
        @SerializedName("postedTime") val posted: Date) {

    abstract fun processing(): Boolean

    /**
     * url is nullable while thumb is not, so callers must handle a media item that has a thumbnail
     * but no full URL.
     */
    class Media (
            @SerializedName("id") val id: Long,
            @SerializedName("statusCopyright") val copyright: Int,
            @SerializedName("rightholder") val holder: String,
            @SerializedName("width") val width: Int,
            @SerializedName("height") val height: Int,
            @SerializedName("url") val url: String?,
            @SerializedName("thumb") val thumb: String,
            @SerializedName("status") val status: DB.MediaStatus)
}
