/*
 * IOException that carries the PubNub status and uses the status's exception as its cause.
 */
package io.brasarel.sdk.messaging.utils

import com.pubnub.api.models.consumer.PNStatus

import java.io.IOException

class PnExecutionException(val status: PNStatus) : IOException(status.exception)
