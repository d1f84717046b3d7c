/*
 * Holds a post's per-type reaction counts and the current user's own reaction, which Jackson fills
 * through the annotated constructor parameters.
 */
package io.brasarel.sdk.data.api.beans.posts.common

import com.fasterxml.jackson.annotation.JsonProperty

data class PostReactionsBean (
        @param:JsonProperty("like") val like: Int = 0,
        @param:JsonProperty("love") val love: Int = 0,
        @param:JsonProperty("haha") val haha: Int = 0,
        @param:JsonProperty("wow") val wow: Int = 0,
        @param:JsonProperty("sad") val sad: Int = 0,
        @param:JsonProperty("angry") val angry: Int = 0,
        @param:JsonProperty("myReaction") val own: PostReactionBean? = null
)
