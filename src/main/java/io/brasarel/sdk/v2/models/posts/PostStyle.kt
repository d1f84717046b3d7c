/*
 * Gson-mapped post display options: a teaser style that is NoStyle by default and a showAuthor
 * flag that is false by default.
 */
package io.brasarel.sdk.v2.models.posts

import com.google.gson.annotations.SerializedName

import io.brasarel.sdk.v2.types.TeaserStyle

class PostStyle {
    @SerializedName("teaserStyle")
    val teaserStyle: TeaserStyle = TeaserStyle.NoStyle
    @SerializedName("showAuthor")
    var showAuthor: Boolean = false
        private set
}
