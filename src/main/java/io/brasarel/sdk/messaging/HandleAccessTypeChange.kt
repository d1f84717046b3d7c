/*
 * Passes an access-type event to the handler; any other event subtype fails the cast.
 */
package io.brasarel.sdk.messaging

import io.brasarel.messaging.beans.user.ServiceEvent

private suspend fun PubnubMessaging.handleAccessTypeChange(
    handler: PubnubMessaging.ServiceEventHandler,
    event: ServiceEvent
){
    handler.onAccessTypeChanges(event as ServiceEvent.User.AccessType)
}
