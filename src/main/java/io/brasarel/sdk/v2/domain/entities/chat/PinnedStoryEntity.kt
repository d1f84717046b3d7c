/*
 * Immutable pinned record tied to a channel; only image may be null.
 */
package io.brasarel.sdk.v2.domain.entities.chat

data class PinnedStoryEntity (
	val id: Long, 
	val channelId: Long, 
	val title: String, 
	val subtitle: String, 
	val image: String?
): PinnedEntity
