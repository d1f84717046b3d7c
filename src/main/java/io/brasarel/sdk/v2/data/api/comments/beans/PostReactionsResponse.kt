/*
 * Decodes a reaction result whose Kotlin names differ from its JSON keys: ok becomes success,
 * previousStatus becomes prev and myReaction becomes own.
 */
package io.brasarel.sdk.v2.data.api.comments.beans

import com.google.gson.annotations.SerializedName

data class PostReactionsResponse(
    @SerializedName("ok") val success: Boolean,
    @SerializedName("action") val action: String,
    @SerializedName("reactions") val reactions: Reaction,
    @SerializedName("previousStatus") val prev: String?,
    @SerializedName("userType") val userType: String,
) {

    /**
     * Carries just a like count and the caller's own reaction.
     */
    class Reaction(
        @SerializedName("like") val like: Int,
        @SerializedName("myReaction") val own: String?,
    )
}
