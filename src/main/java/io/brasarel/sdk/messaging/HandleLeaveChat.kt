/*
 * Forwards a leave event to the handler; any other subtype fails the cast.
 */
package io.brasarel.sdk.messaging

import io.brasarel.messaging.beans.user.ServiceEvent

private suspend fun PubnubMessaging.handleLeaveChat(
    handler: PubnubMessaging.ServiceEventHandler,
    event: ServiceEvent
){
    handler.onLeaveChat(event as ServiceEvent.User.Leave)
}
