/*
 * Implements PinnedCardEntity as a data class; only its type tells it apart from the other card
 * variants.
 */
package io.brasarel.sdk.v2.domain.entities.chat

data class PinnedImageEntity(
        override val id: Long,
        override val storyId: Long,
        override val title: String,
        override val subtitle: String,
        override val image: String?) : PinnedCardEntity
