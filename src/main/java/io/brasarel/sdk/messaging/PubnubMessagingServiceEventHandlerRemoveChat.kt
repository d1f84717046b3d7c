/*
 * Passes a service event to onRemoveChat; throws ClassCastException unless it is
 * ServiceEvent.User.Remove.
 */
package io.brasarel.sdk.messaging

import io.brasarel.messaging.beans.user.ServiceEvent

internal suspend fun PubnubMessaging.ServiceEventHandler.onEventRemoveChat(event: ServiceEvent) {
    onRemoveChat(event as ServiceEvent.User.Remove)
}
