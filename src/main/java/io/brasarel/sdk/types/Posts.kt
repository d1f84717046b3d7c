package io.brasarel.sdk.types

import com.google.gson.annotations.SerializedName

/**
 * Post kinds as named on the wire ("type" of a feed item).
 */
object Posts {
    /**
     * With Gson, a type outside these names reads as null.
     */
    enum class Type {
        @SerializedName("editorial") Editorial,
        @SerializedName("image") Image,
        @SerializedName("video") Video,
        @SerializedName("audio") Audio,
        @SerializedName("quote") Quote,
        @SerializedName("article") Article
    }
}
