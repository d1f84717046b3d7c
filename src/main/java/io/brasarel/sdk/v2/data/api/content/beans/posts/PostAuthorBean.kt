/*
 * Holds a post author as parsed by Gson, with each property bound to its JSON key.
 */
package io.brasarel.sdk.v2.data.api.content.beans.posts

import com.google.gson.annotations.SerializedName
import io.brasarel.sdk.v2.data.api.content.beans.media.ImageBean

/**
 * Only image is declared nullable, so an author may come without a picture.
 */
data class PostAuthorBean(
        @SerializedName("type") val type: String,
        @SerializedName("name") val name: String,
        @SerializedName("email") val email: String,
        @SerializedName("id") val id: Long,
        @SerializedName("image") val image: ImageBean?
)
