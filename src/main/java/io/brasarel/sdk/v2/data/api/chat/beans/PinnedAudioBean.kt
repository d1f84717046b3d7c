/*
 * Gson maps a pinned audio item into this Pinnable. The JSON keys headline and text fill title and
 * subtitle, and image is nullable.
 */
package io.brasarel.sdk.v2.data.api.chat.beans

import com.google.gson.annotations.SerializedName
import io.brasarel.sdk.v2.data.api.content.beans.ImageBean

data class PinnedAudioBean(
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
