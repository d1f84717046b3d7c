/*
 * Holds a pinned video's story link and display fields, usable as a Pinnable.
 */
package io.brasarel.sdk.v2.data.api.chat.beans

import com.google.gson.annotations.SerializedName
import io.brasarel.sdk.v2.data.api.content.beans.ImageBean

/**
 * JSON keys headline and text fill title and subtitle; image may be null.
 */
data class PinnedVideoBean(
    @SerializedName("id")
    val id: Long,
    @SerializedName("storyId")
    val storyId: Long,
    @SerializedName("headline")
    val title: String,
    @SerializedName("text")
    val subtitle: String,
    @SerializedName("image")
    val image: ImageBean?
) : Pinnable
