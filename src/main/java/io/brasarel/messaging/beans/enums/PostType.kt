/*
 * Kinds of post that a pin event can refer to, each bound to the wire name that Gson uses.
 */
package io.brasarel.messaging.beans.enums

import com.google.gson.annotations.SerializedName

enum class PostType {

    @SerializedName("article")
    Article,

    /**
     * Social is written and read as quote, not as social.
     */
    @SerializedName("quote")
    Social,

    @SerializedName("image")
    Image,

    @SerializedName("video")
    Video,

    @SerializedName("audio")
    Audio,

    @SerializedName("editorial")
    Editorial,

    @SerializedName("pdf")
    Pdf
}
