/*
 * Holds one story's metadata as Gson reads it from JSON, with each property filled from the key
 * named in its annotation.
 */
package io.brasarel.sdk.model

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * This is not a data class, so equality is by identity; the key "id" fills storyId, and only image
 * is typed as nullable.
 */
class TStory(
    @SerializedName("id") val storyId: Long,
    @SerializedName("channelId") val channelId: Long,
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String,
    @SerializedName("status") val status: String,
    @SerializedName("created") val created: Date,
    @SerializedName("updated") val updated: Date,
    @SerializedName("shareUrl") val shareUrl: String,
    @SerializedName("previewUrl") val previewUrl: String,
    @SerializedName("image") val image: TMedia?,
)
