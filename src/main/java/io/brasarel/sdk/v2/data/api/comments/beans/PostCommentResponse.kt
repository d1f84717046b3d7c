/*
 * Holds a flat comment record decoded from JSON; unlike CommentBean, it names the author only by
 * userId and has no reactions, level or reply count.
 */
package io.brasarel.sdk.v2.data.api.comments.beans

import com.google.gson.annotations.SerializedName
import java.util.Date

data class PostCommentResponse(
    @SerializedName("id") val id: Long,
    @SerializedName("parentId") val parentId: Long?,
    @SerializedName("itemId") val itemId: Long,
    @SerializedName("storyId") val storyId: Long,
    @SerializedName("userId") val userId: Long,
    @SerializedName("hidden") val hidden: Boolean,
    @SerializedName("content") val content: String,
    @SerializedName("createdAt") val createdAt: Date,
    @SerializedName("updatedAt") val updatedAt: Date?,
)
