/*
 * Converts notification beans into NotificationData, one at a time or as a list built by the
 * single-item conversion.
 */
package io.brasarel.sdk.v2.data.api.mappers

import io.brasarel.sdk.v2.data.api.content.beansV2.NotificationBean
import io.brasarel.sdk.v2.data.entities.NotificationData

/**
 * Integer flags become booleans by comparing with zero, so sent 0 gives false while 1 or 2 give
 * true.
 */
fun NotificationBean.toData(): NotificationData =
    NotificationData(
        id, channelId, title, message, created, deliveringTime, expirationTime,
        sent != 0, deleted != 0, ownerId, storyId, itemId, url

    )

fun List<NotificationBean>.toData() = mapTo(mutableListOf(), NotificationBean::toData)
