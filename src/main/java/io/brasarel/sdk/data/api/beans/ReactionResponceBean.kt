/*
 * Decodes a reaction reply into a success flag, an action kept as a raw string rather than an
 * enum, and the resulting PostReactionsBean, skipping unknown fields.
 */
package io.brasarel.sdk.data.api.beans

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import io.brasarel.sdk.data.api.beans.posts.common.PostReactionsBean

@JsonIgnoreProperties(ignoreUnknown = true)
data class ReactionResponceBean(
    @JsonProperty("success")
    val success: Boolean,
    @JsonProperty("action")
    val action: String,
    @JsonProperty("reactions")
    val reactions: PostReactionsBean
)
