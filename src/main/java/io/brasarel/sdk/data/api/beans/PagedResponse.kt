/*
 * Pairs a server-supplied count with a list of decoded items, ignoring any other JSON fields.
 */
package io.brasarel.sdk.data.api.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class PagedResponse<T>(
    @JsonProperty("count")
    val count: Int,
    @JsonProperty("data")
    val data: List<T>
)
