/*
 * Lists the kinds of post reaction and their lowercase JSON names.
 */
package io.brasarel.sdk.data.api.beans.posts.common

import com.fasterxml.jackson.annotation.JsonProperty

import java.util.Locale

enum class PostReactionBean {

    @JsonProperty("like")
    Like,

    @JsonProperty("love")
    Love,

    @JsonProperty("haha")
    Haha,

    @JsonProperty("wow") Wow,

    @JsonProperty("sad")
    Sad,

    @JsonProperty("angry")
    Angry;

    /**
     * Returns the JSON name, so Haha becomes haha; Locale.ROOT keeps the casing independent of the
     * default locale.
     */
    override fun toString(): String = name.lowercase(Locale.ROOT)
}
