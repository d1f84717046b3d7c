/*
 * Tags each kind of draft, and Gson reads and writes the SerializedName strings rather than the
 * constant names.
 */
package io.brasarel.sdk.sharing.drafts

import com.google.gson.annotations.SerializedName

enum class DraftType{
    @SerializedName("article")
    Article,
    /**
     * Social is sent as quote, and Text as editorial.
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
    Text,
    @SerializedName("media")
    Media
}
