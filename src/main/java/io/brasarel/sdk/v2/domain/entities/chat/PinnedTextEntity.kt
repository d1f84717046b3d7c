/*
 * Pinned card record; a PinnedVideoEntity with equal fields still compares unequal, since
 * data-class equals checks the class.
 */
package io.brasarel.sdk.v2.domain.entities.chat

data class PinnedTextEntity (
	override val id: Long, 
	override val storyId: Long, 
	override val title: String, 
	override val subtitle: String, 
	override val image: String?
): PinnedCardEntity
