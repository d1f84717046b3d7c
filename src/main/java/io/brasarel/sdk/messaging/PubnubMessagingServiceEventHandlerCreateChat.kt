/*
 * Passes a service event to onCreateChat; throws ClassCastException unless it is
 * ServiceEvent.User.Create.
 */
package io.brasarel.sdk.messaging

import io.brasarel.messaging.beans.user.ServiceEvent

internal suspend fun PubnubMessaging.ServiceEventHandler.onEventCreateChat(event: ServiceEvent) {
    onCreateChat(event as ServiceEvent.User.Create)
}
