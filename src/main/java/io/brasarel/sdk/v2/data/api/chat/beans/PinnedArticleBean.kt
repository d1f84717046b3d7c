/*
 * Gson maps a pinned article's JSON into this Pinnable. The JSON key abstract fills subtitle, and
 * image is nullable.
 */
package io.brasarel.sdk.v2.data.api.chat.beans

import com.google.gson.annotations.SerializedName
import io.brasarel.sdk.v2.data.api.content.beans.ImageBean

data class PinnedArticleBean(
        @SerializedName("id")
        val id: Long,
        @SerializedName("storyId")
        val storyId: Long,
        @SerializedName("title")
        val title: String,
        @SerializedName("abstract")
        val subtitle: String,
        @SerializedName("image")
        val image: ImageBean?
) : Pinnable
