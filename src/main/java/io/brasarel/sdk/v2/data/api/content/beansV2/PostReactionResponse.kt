/*
 * Decodes a reaction reply: a full ReactionsBeanV2 tally plus nullable text for action,
 * previousStatus and userType. Other keys are ignored.
 */
package io.brasarel.sdk.v2.data.api.content.beansV2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
class PostReactionResponse(
    @JsonProperty("action") val action : String?,
    @JsonProperty("reactions") val reactions : ReactionsBeanV2,
    @JsonProperty("previousStatus") val previousStatus : String?,
    @JsonProperty("userType") val userType : String?
)
