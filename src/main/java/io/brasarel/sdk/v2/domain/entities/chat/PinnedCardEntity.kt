/*
 * Shared contract for the four pinned card data classes, adding card fields to the PinnedEntity
 * marker.
 */
package io.brasarel.sdk.v2.domain.entities.chat

interface PinnedCardEntity : PinnedEntity {
    val id: Long
    val storyId: Long
    val title: String
    val subtitle: String
    /**
     * Nullable, so code reading a card must handle one without an image.
     */
    val image: String?
}
