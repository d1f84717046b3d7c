/*
 * Models a social post card read by Gson. Its shared card properties override TItem, and it adds a
 * link, an image and the details of a quoted post.
 */
package io.brasarel.sdk.model

import com.google.gson.annotations.SerializedName
import io.brasarel.sdk.data.Reactions
import java.util.Date

/**
 * Several JSON keys map to other property names: "id" becomes cardId, "postedTime" becomes posted,
 * "mixSourceName" becomes mixName and "quotePersonImage" becomes quoteAvatar. The quote text,
 * person, handle, source and date have non-null types, while the avatar and image may be null.
 * Because this is a data class, equality compares all constructor properties, including the
 * inherited ones it overrides.
 */
data class TSocialItem (
        @SerializedName("id") override var cardId: Long,
        @SerializedName("storyId") override var storyId: Long,
        @SerializedName("channelId") override var channelId: Long,
        @SerializedName("userId") override var userId: Long,
        @SerializedName("created") override var created: Date,
        @SerializedName("updated") override var updated: Date,
        @SerializedName("postedTime") override var posted: Date,
        @SerializedName("reactions") override var reactions: Reactions,
        @SerializedName("headline") override var headline: String?,
        @SerializedName("author") override var author: TAuthor?,
        @SerializedName("styles") override var styles: TStyles?,
        @SerializedName("commentsCount") override var commentsCount: Int,
        @SerializedName("options") override var options: ItemOptions,
        @SerializedName("mixSourceName") override var mixName: String?,
        @SerializedName("url") val url: String,
        @SerializedName("quote") val quote: String,
        @SerializedName("quotePerson") val quotePerson: String,
        @SerializedName("quotePersonHandle") val quotePersonHandle: String,
        @SerializedName("quoteSource") val quoteSource: String,
        @SerializedName("quoteCreated") val quoteCreated: Date,
        @SerializedName("quotePersonImage") val quoteAvatar: TMedia?,
        @SerializedName("image") val image: TMedia?
) : TItem()
