/*
 * Describes an audio card as Gson reads it from JSON: the shared card fields inherited from TItem
 * are overridden as constructor properties, each bound to its JSON key, and audio-specific content
 * is added alongside them.
 */
package io.brasarel.sdk.model

import com.google.gson.annotations.SerializedName
import io.brasarel.sdk.data.Reactions
import java.util.Date

/**
 * Several Kotlin names differ from their JSON keys: cardId reads "id", posted reads "postedTime",
 * mixName reads "mixSourceName" and source reads "sourceName". Title, text, image and audio are
 * read-only; audio is non-nullable and image is nullable.
 */
data class TAudioItem(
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

    @SerializedName("title") val title: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("image") val image: TMedia?,
    @SerializedName("audio") val audio: MediaAudio,
    @SerializedName("sourceName") override var source: String?,
    @SerializedName("subHeadline") override var subHeadline: String?,
) : TItem(), MediaItem
