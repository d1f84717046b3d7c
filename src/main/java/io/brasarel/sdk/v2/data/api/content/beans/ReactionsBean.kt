/*
 * Holds per-type reaction counts from JSON, plus the key myReaction mapped to the nullable field
 * own.
 */
package io.brasarel.sdk.v2.data.api.content.beans

import com.google.gson.annotations.SerializedName

data class ReactionsBean(
        @SerializedName("like")
        val like: Int,
        @SerializedName("love")
        val love: Int,
        @SerializedName("haha")
        val haha: Int,
        @SerializedName("wow")
        val wow: Int,
        @SerializedName("sad")
        val sad: Int,
        @SerializedName("angry")
        val angry: Int,
        @SerializedName("myReaction")
        val own: String?
)
