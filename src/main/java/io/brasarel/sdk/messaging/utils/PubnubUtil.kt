/*
 * Turns a PubNubException into a failed EndpointResponse: a status code of zero becomes a bare
 * IOException, and any other code keeps the exception itself.
 */
package io.brasarel.sdk.messaging.utils

import com.pubnub.api.PubNubException

import java.io.IOException

internal fun <Output : Any> PubNubException.failure(): EndpointResponse.Failure<Output> {
    return if (this.statusCode == 0) {
        EndpointResponse.failure(IOException())
    } else {
        EndpointResponse.failure(this)
    }
}
