/*
 * Post kinds, each carrying its wire string twice: as SerializedName for Gson and as raw for use
 * in code. Unknown strings deserialize to null.
 */
package io.brasarel.sdk.v2.types

import com.google.gson.annotations.SerializedName

enum class PostType(val raw: String) {
    @SerializedName("article")
    Article(raw = "article"),

    /**
     * Social travels over the wire as "quote", not "social".
     */
    @SerializedName("quote")
    Social(raw ="quote"),

    @SerializedName("image")
    Image(raw = "image"),

    @SerializedName("video")
    Video(raw = "video"),

    @SerializedName("audio")
    Audio(raw = "audio"),

    @SerializedName("text")
    Text(raw = "text"),

    @SerializedName("pdf")
    Pdf(raw = "pdf")
}
