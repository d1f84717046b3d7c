/*
 * Holds display styles read from JSON by Gson, and teaserStyle replaces a missing teaser style
 * with Default.
 */
package io.brasarel.sdk.model

import com.google.gson.annotations.SerializedName

data class TStyles(
    @SerializedName("teaserStyle") private val _teaserStyle: TeaserStyle?,
    @SerializedName("showAuthor") val showAuthor: Boolean
) {
    enum class TeaserStyle {
        /**
         * Gson matches the JSON strings in these annotations to the constants, so "standard"
         * becomes Default.
         */
        @SerializedName("standard")
        Default,

        @SerializedName("small_with_text")
        SmallText,

        @SerializedName("small_without_text")
        SmallNoText,

        @SerializedName("big_without_text")
        BigNoText
    }

    /**
     * This is computed on each access, so a null _teaserStyle yields Default instead of null.
     */
    val teaserStyle: TeaserStyle
        get() {
            return this._teaserStyle ?: TeaserStyle.Default
        }
}
