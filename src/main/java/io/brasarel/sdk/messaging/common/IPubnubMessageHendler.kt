/*
 * Receiver through which PubnubCallback passes parsed chat changes and unexpected-disconnect
 * statuses.
 */
package io.brasarel.sdk.messaging.common

import com.pubnub.api.models.consumer.PNStatus

import io.brasarel.sdk.model.MessageChange

interface IPubnubMessageHendler {
    fun onConnectionProblem(status: PNStatus)
    fun onChangeReceived(change: MessageChange)
}
