/*
 * Single-field request payload; as a data class, instances compare by reaction.
 */
package io.brasarel.sdk.net.request

data class ReactionRequest(val reaction: String)
