/*
 * Gson-mapped reaction totals: one Int count per reaction type, plus the nullable JSON
 * "myReaction" value stored in the field named own.
 */
package io.brasarel.sdk.v2.data.api.comments.beans

import com.google.gson.annotations.SerializedName

data class ReactionsBean(
    @SerializedName("like") val like: Int,
    @SerializedName("love") val love: Int,
    @SerializedName("haha") val haha: Int,
    @SerializedName("wow") val wow: Int,
    @SerializedName("sad") val sad: Int,
    @SerializedName("angry") val angry: Int,
    @SerializedName("myReaction") val own: String?,
)
