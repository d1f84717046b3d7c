/*
 * Teaser layouts whose names differ from their wire values, so "standard" maps to NoStyle and
 * "big_without_text" to ArticleBig.
 */
package io.brasarel.sdk.v2.types

import com.google.gson.annotations.SerializedName

enum class TeaserStyle {
    @SerializedName("standard")
    NoStyle,

    @SerializedName("big_without_text")
    ArticleBig,

    @SerializedName("small_with_text")
    ArticleSmall,

    @SerializedName("small_without_text")
    ArticleSmallNoText
}
