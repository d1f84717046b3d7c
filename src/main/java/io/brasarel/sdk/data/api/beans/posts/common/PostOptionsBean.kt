/*
 * Per-post flags: comments default to off and card reactions to on.
 */
package io.brasarel.sdk.data.api.beans.posts.common

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

@JsonIgnoreProperties(ignoreUnknown = true)
data class PostOptionsBean(
    var allowComment : Boolean = false,
    var allowCardReactions: Boolean = true
)
