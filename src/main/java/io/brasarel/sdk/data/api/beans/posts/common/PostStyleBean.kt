/*
 * Carries a post's display options: whether the author is shown and which teaser layout to use,
 * both set directly on the fields.
 */
package io.brasarel.sdk.data.api.beans.posts.common

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class PostStyleBean {
    enum class TeasetStyle {
        @JsonProperty("standard")
        Default,
        @JsonProperty("small_with_text")
        SmallWithText,
        @JsonProperty("small_without_text")
        SmallNoText,
        @JsonProperty("big_without_text")
        Big
    }

    @field:JsonProperty("showAuthor")
    var showAuthor = false

    /**
     * Stays Default when the JSON has no teaserStyle key.
     */
    @field:JsonProperty("teaserStyle")
    var teaserStyle = TeasetStyle.Default
}
