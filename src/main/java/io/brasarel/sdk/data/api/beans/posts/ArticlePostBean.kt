/*
 * Holds an article post's own fields on top of the shared PostBean fields, filled by Jackson from
 * JSON. Keys missing from the JSON leave their field null, and unknown keys are skipped rather
 * than failing.
 */
package io.brasarel.sdk.data.api.beans.posts

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import io.brasarel.sdk.data.api.beans.media.ImageBean
import io.brasarel.sdk.data.api.beans.posts.common.PostBean

@JsonIgnoreProperties(ignoreUnknown = true)
class ArticlePostBean internal constructor() : PostBean() {
    @JsonProperty("title")
    var title: String? = null

    @JsonProperty("abstract")
    var abstract: String? = null

    @JsonProperty("url")
    var url: String? = null

    @JsonProperty("image")
    var image: ImageBean? = null

    /**
     * The JSON key sourceName lands in the property source, while the other post beans keep the
     * name sourceName.
     */
    @JsonProperty("sourceName")
    var source: String? = null

    @JsonProperty("contentAuthor")
    var contentAuthor: String? = null

    @JsonProperty("contentReadTime")
    var contentReadTime: Int? = null
}
