/*
 * Schedules reconnect(channel) after a delay in the messaging scope, returning at once without
 * blocking.
 */
package io.brasarel.sdk.messaging

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal fun PubnubMessaging.postReconnect(millis: Long, channel: Long) {
    scope.launch {
        delay(millis)
        reconnect(channel)
    }
}
