/*
 * Pairs a required initials string with an image reference that may be null.
 */
package io.brasarel.sdk.v2.domain.entities.chat

data class ThumbEntity (
	val initials: String, 
	val image: String?
)
