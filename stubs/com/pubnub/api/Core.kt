// Stand-in for the PubNub Kotlin SDK 7.x (com.pubnub:pubnub-kotlin), written from the project's
// calls to it. It works in-process only: no network, no PubNub servers.
package com.pubnub.api

import com.pubnub.api.enums.PNStatusCategory
import com.pubnub.api.models.consumer.PNStatus

/**
 * Keys and identity of a client. Instances read it on every call, so changes made after
 * PubNub(config) take effect. cipherKey is only stored: the stand-in encrypts nothing.
 */
class PNConfiguration(var uuid: String) {
    var subscribeKey: String = ""
    var publishKey: String = ""
    /**
     * Only stored: nothing here checks it, while the real SDK sends it with each request for
     * Access Manager.
     */
    var authKey: String = ""
    var cipherKey: String = ""
    /** When true, unsubscribe sends no "leave" presence event. */
    var suppressLeaveEvents: Boolean = false
}

/** A failed request. statusCode is the HTTP-like code, 0 for a request refused before it was sent. */
class PubNubException(
    val errorMessage: String? = null,
    val statusCode: Int = 0,
) : Exception(errorMessage)

/**
 * A request, run when sync() or async() is called (each call runs it again). Events that the
 * request causes (deliveries to listeners) are handed to listeners before sync() returns and
 * before the async callback runs, unless the call is made from inside a listener, in which case
 * they follow once that listener returns.
 */
open class Endpoint<Input, Output> internal constructor(private val work: () -> Output) {

    /** Runs the request and returns its result; throws PubNubException when it fails. */
    fun sync(): Output? =
        try {
            work()
        } finally {
            Hub.drain()
        }

    /** Runs the request, then calls callback on the calling thread with the result (null on failure) and a status. */
    fun async(callback: (result: Output?, status: PNStatus) -> Unit) {
        val result: Output?
        val status: PNStatus
        try {
            result = work()
            status = PNStatus(PNStatusCategory.PNAcknowledgmentCategory, error = false)
        } catch (e: PubNubException) {
            Hub.drain()
            callback(null, Hub.failure(e))
            return
        }
        Hub.drain()
        callback(result, status)
    }
}
