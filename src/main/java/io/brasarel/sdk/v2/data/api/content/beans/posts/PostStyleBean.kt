package io.brasarel.sdk.v2.data.api.content.beans.posts

import com.google.gson.annotations.SerializedName

// --- style

data class PostStyleBean(
    @SerializedName("teaserStyle") val teaserStyle: String,
    @SerializedName("showAuthor") val showAuthor: Boolean
)
