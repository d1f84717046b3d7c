/*
 * Holds a gallery post's text fields and its list of gallery entries on top of the shared PostBean
 * fields, filled by Jackson from JSON.
 */
package io.brasarel.sdk.data.api.beans.posts

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import io.brasarel.sdk.data.api.beans.posts.common.PostBean

@JsonIgnoreProperties(ignoreUnknown = true)
class GalleryPostBean internal constructor() : PostBean() {
    @JsonProperty("subHeadline")
    var intro: String? = null

    @JsonProperty("text")
    var text: String? = null

    @JsonProperty("sourceName")
    var sourceName: String? = null

    /**
     * Starts as an empty list, so the property is non-null when the key is absent.
     */
    @JsonProperty("gallery")
    var gallery: List<GalleryCollectionBean> = emptyList()
}
