/*
 * Models one comment decoded from JSON, with each property bound to its key by SerializedName, so
 * Kotlin names can change without breaking parsing. The comment nests a reactions record and an
 * author, and the author nests an optional profile picture. A missing avatar therefore ends the
 * chain at null rather than producing an empty picture.
 */
package io.brasarel.sdk.v2.data.api.comments.beans

import com.google.gson.annotations.SerializedName
import java.util.Date

data class CommentBean(
    @SerializedName("id") val id: Long,
    @SerializedName("parentId") val parentId: Long?,
    @SerializedName("storyId") val storyId: Long,
    @SerializedName("itemId") val itemId: Long,
    @SerializedName("hidden") val hidden: Boolean,
    @SerializedName("content") val content: String,
    @SerializedName("createdAt") val createdAt: Date,
    @SerializedName("updatedAt") val updatedAt: Date?,
    @SerializedName("level") val level: Int,
    @SerializedName("repliesCount") val repliesCount: Int,
    @SerializedName("reactions") val reactions: ReactionsBean,
    @SerializedName("author") val author: AuthorBean,
) {
    /**
     * Only avatar is nullable here, so callers must handle authors without a picture.
     */
    data class AuthorBean(
        @SerializedName("id") val id: Long,
        @SerializedName("email") val email: String,
        @SerializedName("name") val name: String,
        @SerializedName("avatar") val avatar: ProfilePicture?,
    ) {
        /**
         * Thumb, url, width and height are all nullable, so any of them may be absent even when
         * the picture itself is present.
         */
        data class ProfilePicture(
            @SerializedName("id") val id: Long,
            @SerializedName("statusCopyright") val statusCopyright: Long,
            @SerializedName("rightholder") val rightholder: String,
            @SerializedName("status") val status: String,
            @SerializedName("thumb") val thumb: String?,
            @SerializedName("url") val url: String?,
            @SerializedName("width") val width: Int?,
            @SerializedName("height") val height: Int?,
        )
    }
}
