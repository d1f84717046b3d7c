/*
 * Carries a translation request's id, TranslationTarget type, "to" value and version, each bound
 * by Jackson to the JSON key of that name.
 */
package io.brasarel.sdk.data.api.beans.translate

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Jackson skips JSON keys not declared here rather than throwing during deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TranslateRequest(
    @JsonProperty("id")
    val id: Long,

    @JsonProperty("type")
    val type: TranslationTarget,

    @JsonProperty("to")
    val to: String,

    @JsonProperty("version")
    val version: String,
)
