/*
 * Holds a text item decoded by Gson, which fills the TItem and MediaItem properties it overrides
 * from the annotated JSON keys and adds its own text.
 */
package io.brasarel.sdk.model

import com.google.gson.annotations.SerializedName

import io.brasarel.sdk.data.Reactions

import java.util.Date

/**
 * Properties are var, so they can be reassigned after parsing; the key "id" fills cardId,
 * "postedTime" fills posted, "mixSourceName" fills mixName and "sourceName" fills source.
 */
data class TTextItem(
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
    @SerializedName("text") val text: String,
    @SerializedName("sourceName") override var source: String?,
    @SerializedName("subHeadline") override var subHeadline: String?,
) : TItem(), MediaItem {}
