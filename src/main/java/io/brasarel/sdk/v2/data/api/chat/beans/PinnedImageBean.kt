/*
 * Gson maps a pinned image item into this Pinnable. It reads headline into title and text into
 * subtitle, and image is nullable.
 */
package io.brasarel.sdk.v2.data.api.chat.beans

import com.google.gson.annotations.SerializedName
import io.brasarel.sdk.v2.data.api.content.beans.ImageBean

data class PinnedImageBean(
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
