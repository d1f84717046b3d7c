/*
 * Empty marker interface that lets ChatEntity.pinned hold any pinned kind, including every
 * PinnedCardEntity type.
 */
package io.brasarel.sdk.v2.domain.entities.chat

interface PinnedEntity
