/*
 * Connection states for messaging, where only Connecting carries data: the synced and total counts
 * behind loading progress.
 */
package io.brasarel.sdk.messaging

sealed class MessagingStatus {
    object Disconnected: MessagingStatus()
    data class Connecting(val synced: Int, val total: Int): MessagingStatus()
    object Connected: MessagingStatus()
    object MessagingFailing: MessagingStatus()
    object NetworkFailing: MessagingStatus()
    object ReConnecting: MessagingStatus()
}
