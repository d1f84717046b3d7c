package io.brasarel.sdk.v2.data.api.content.beans.posts

import com.google.gson.annotations.SerializedName

// --- options

data class PostOptionsBean(
    @SerializedName("allowComment") val allowComment: Boolean
)
