/*
 * Forwards a read-receipts event to the handler; any other event subtype fails the cast.
 */
package io.brasarel.sdk.messaging

import io.brasarel.messaging.beans.user.ServiceEvent

private suspend fun PubnubMessaging.handleReadReceiptsReceived(
    handler: PubnubMessaging.ServiceEventHandler,
    event: ServiceEvent
){
    handler.onReadReceiptsReceived(event as ServiceEvent.User.ReadReceipts)
}
