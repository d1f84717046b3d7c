/*
 * Gson maps a pinned story into this Pinnable. Unlike the other pinned beans, it carries channelId
 * instead of storyId, and image is nullable.
 */
package io.brasarel.sdk.v2.data.api.chat.beans

import com.google.gson.annotations.SerializedName
import io.brasarel.sdk.v2.data.api.content.beans.ImageBean

data class PinnedStoryBean(
        @SerializedName("id")
        val id: Long,
        @SerializedName("channelId")
        val channelId: Long,
        @SerializedName("title")
        val title: String,
        @SerializedName("subtitle")
        val subtitle: String,
        @SerializedName("image")
        val image: ImageBean?
) : Pinnable
