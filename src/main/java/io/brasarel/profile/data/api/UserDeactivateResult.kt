/*
 * Jackson maps the deactivation response's "ok" flag into success, ignoring any other JSON fields.
 */
package io.brasarel.profile.data.api

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class UserDeactivateResult(
    @JsonProperty("ok")
    val success: Boolean
)
