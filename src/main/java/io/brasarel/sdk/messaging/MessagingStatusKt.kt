/*
 * Turns each MessagingStatus into a display label, and turns Connecting counts into a loading
 * percentage that is capped at 98 until every item is synced.
 */
@file:JvmName("MessagingStatusKt")

package io.brasarel.sdk.messaging

/**
 * For example, 49 of 50 gives 98 %, 50 of 50 gives 99 %, and 0 of 0 gives a NaN ratio that
 * converts to 0 %.
 */
val MessagingStatus.title get() = when(this) {
    is MessagingStatus.Connecting ->
        if(total < 0 || synced < 0)
            "Connecting"
        else if(total > 0 && total == synced)
            "Loading 99 %"
        else "Loading ${(synced.toFloat() / total * 100).coerceAtMost(98.0f).toInt()} %"
    MessagingStatus.Connected -> "Connected"
    MessagingStatus.Disconnected -> "Disconnected"
    MessagingStatus.MessagingFailing -> "MessagingFailing"
    MessagingStatus.NetworkFailing -> "NetworkFailing"
    MessagingStatus.ReConnecting -> "ReConnecting"
}
