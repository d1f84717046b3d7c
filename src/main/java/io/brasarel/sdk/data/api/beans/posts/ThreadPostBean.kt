/*
 * Holds a thread post's title and text on top of the shared PostBean fields. isProcessing has no
 * thread branch, so these posts fall to its else case and give false.
 */
package io.brasarel.sdk.data.api.beans.posts

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

import io.brasarel.sdk.data.api.beans.posts.common.PostBean

@JsonIgnoreProperties(ignoreUnknown = true)
class ThreadPostBean internal constructor(): PostBean() {
    @JsonProperty("title")
    var title: String? = null

    @JsonProperty("text")
    var text: String? = null
}
