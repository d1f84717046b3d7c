/*
 * Maps notification data records to domain NotificationEntity objects, singly or as a list.
 */
package io.brasarel.sdk.v2.data.util

import io.brasarel.sdk.v2.data.entities.NotificationData
import io.brasarel.sdk.v2.domain.entities.NotificationEntity

fun NotificationData.toEntity(): NotificationEntity {
    // Fields pass across one to one by name.
    return NotificationEntity(
        id = id,
        channelId = channelId,
        title = title,
        message = message,
        created = created,
        deliveringTime = deliveringTime,
        expirationTime = expirationTime,
        sent = sent,
        deleted = deleted,
        ownerId = ownerId,
        storyId = storyId,
        itemId = itemId,
        url = url,
    )
}

/**
 * Keeps list order and size; an empty list gives an empty list.
 */
fun List<NotificationData>.toEntity(): List<NotificationEntity> {
    return map { it.toEntity() }
}
