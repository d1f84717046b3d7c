/*
 * Gson maps pinned text JSON into this Pinnable. The key headline fills title, text fills
 * subtitle, and there is no image field.
 */
package io.brasarel.sdk.v2.data.api.chat.beans

import com.google.gson.annotations.SerializedName

data class PinnedTextBean(
        @SerializedName("id")
        val id: Long,
        @SerializedName("storyId")
        val storyId: Long,
        @SerializedName("headline")
        val title: String,
        @SerializedName("text")
        val subtitle: String
) : Pinnable
