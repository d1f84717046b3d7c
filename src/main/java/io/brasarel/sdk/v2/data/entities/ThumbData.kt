/*
 * Pairs an initials string with an optional image string.
 */
package io.brasarel.sdk.v2.data.entities

data class ThumbData(
	val initials: String,
	val image: String?,
)
