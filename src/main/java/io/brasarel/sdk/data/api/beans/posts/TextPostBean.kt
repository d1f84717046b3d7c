/*
 * Holds a plain text post's intro, text and source name on top of the shared PostBean fields.
 * isProcessing always gives false for this type.
 */
package io.brasarel.sdk.data.api.beans.posts

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import io.brasarel.sdk.data.api.beans.posts.common.PostBean

@JsonIgnoreProperties(ignoreUnknown = true)
class TextPostBean internal constructor() : PostBean() {
    /**
     * The JSON key subHeadline is exposed as intro.
     */
    @JsonProperty("subHeadline")
    var intro: String? = null

    @JsonProperty("text")
    var text: String? = null

    @JsonProperty("sourceName")
    var sourceName: String? = null
}
