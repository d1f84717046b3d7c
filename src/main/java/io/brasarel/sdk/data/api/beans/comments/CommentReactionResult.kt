/*
 * Jackson reads a comment reaction result into a success flag, an action string and a reactions
 * bean, skipping any unknown JSON fields.
 */
package io.brasarel.sdk.data.api.beans.comments

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import io.brasarel.sdk.data.api.beans.posts.common.PostReactionsBean

@JsonIgnoreProperties(ignoreUnknown = true)
data class CommentReactionResult(

		@JsonProperty("success")
		val success: Boolean,

		@JsonProperty("action")
		val action: String,

		@JsonProperty("reactions")
		val reactions: PostReactionsBean
)
