/*
 * Counts six reaction kinds, each defaulting to zero when its key is absent, and reads the
 * myReaction key into an enum that may be null.
 */
package io.brasarel.sdk.v2.data.api.content.beansV2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class ReactionsBeanV2(
    @JsonProperty("like") val like : Int = 0,
    @JsonProperty("love") val love : Int = 0,
    @JsonProperty("haha") val haha : Int = 0,
    @JsonProperty("wow") val wow : Int = 0,
    @JsonProperty("sad") val sad : Int = 0,
    @JsonProperty("angry") val angry : Int = 0,
    @JsonProperty("myReaction") val own : ReactionBeanV2?
){

    enum class ReactionBeanV2{
        @JsonProperty("like") Like,
        @JsonProperty("love") Love,
        @JsonProperty("haha") Haha,
        @JsonProperty("wow") Wow,
        @JsonProperty("sad") Sad,
        @JsonProperty("angry") Angry
    }
}
