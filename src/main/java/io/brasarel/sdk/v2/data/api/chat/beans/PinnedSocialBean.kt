/*
 * Gson maps a pinned social item into this Pinnable. The quotePerson key fills title and the quote
 * key fills subtitle, and image is nullable.
 */
package io.brasarel.sdk.v2.data.api.chat.beans

import com.google.gson.annotations.SerializedName
import io.brasarel.sdk.v2.data.api.content.beans.ImageBean

data class PinnedSocialBean(
        @SerializedName("id")
        val id: Long,
        @SerializedName("storyId")
        val storyId: Long,
        @SerializedName("quotePerson")
        val title: String,
        @SerializedName("quote")
        val subtitle: String,
        @SerializedName("image")
        val image: ImageBean?
) : Pinnable
