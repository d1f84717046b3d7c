/*
 * Same fields as PinnedTextEntity, but data-class equality also checks the class, so the two never
 * match.
 */
package io.brasarel.sdk.v2.domain.entities.chat

data class PinnedVideoEntity (
	override val id: Long, 
	override val storyId: Long, 
	override val title: String, 
	override val subtitle: String, 
	override val image: String?
): PinnedCardEntity
