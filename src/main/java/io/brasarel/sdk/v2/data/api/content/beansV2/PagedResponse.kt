/*
 * Models one page of a JSON list, holding count, limit and the items of type T, which default to
 * zero and an empty list.
 */
package io.brasarel.sdk.v2.data.api.content.beansV2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class PagedResponse<T>(
    @JsonProperty("count") val count : Int = 0,
    @JsonProperty("limit") val limit : Int = 0,
    @JsonProperty("data") val data : List<T> = emptyList()
)
