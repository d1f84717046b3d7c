/*
 * Holds a post's options from JSON, just the allowComment flag; other keys are ignored.
 */
package io.brasarel.sdk.v2.data.api.content.beansV2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class PostOptionsBeanV2(
    @JsonProperty("allowComment") val allowComment : Boolean
)
