/*
 * Forwards a join event to the handler; other subtypes fail the cast.
 */
package io.brasarel.sdk.messaging

import io.brasarel.messaging.beans.user.ServiceEvent

private suspend fun PubnubMessaging.handleJoinChat(
    handler: PubnubMessaging.ServiceEventHandler,
    event: ServiceEvent
){
    handler.onJoinChat(event as ServiceEvent.User.Join)
}
