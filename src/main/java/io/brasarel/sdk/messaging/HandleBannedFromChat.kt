/*
 * Passes a ban event to the handler; other subtypes make the cast throw.
 */
package io.brasarel.sdk.messaging

import io.brasarel.messaging.beans.user.ServiceEvent

private suspend fun PubnubMessaging.handleBannedFromChat(
    handler: PubnubMessaging.ServiceEventHandler,
    event: ServiceEvent
){
    handler.onBannedFromChat(event as ServiceEvent.User.Banned)
}
