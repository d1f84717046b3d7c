/*
 * Converts an SDK notification entity into the app's Note model.
 */
package io.brasarel.app.v2.entities

import io.brasarel.sdk.v2.domain.entities.NotificationEntity

/**
 * Each field passes through unchanged, including the nullable ids and url, so Note's type is
 * derived from the same values the entity held.
 */
fun NotificationEntity.toModel(): Note {
    return Note(
        id = this.id,
        channelId = this.channelId,
        title = this.title,
        message = this.message,
        created = this.created,
        deliveringTime = this.deliveringTime,
        expirationTime = this.expirationTime,
        sent = this.sent,
        deleted = this.deleted,
        ownerId = this.ownerId,
        storyId = this.storyId,
        itemId = this.itemId,
        url = this.url
    )
}
