package io.brasarel.sdk.messaging

/**
 * Connecting takes the counts as (second, first).
 */
internal fun PubnubMessaging.updateConnectingStatus(first: Int, second: Int){
    // set messaging status; the two counts are passed in reverse order.
    _status.value = MessagingStatus.Connecting(second, first)
}
