/*
 * A coroutine exception handler that only logs failures to send a message, at debug level under
 * tag "PN".
 */
package io.brasarel.sdk.messaging

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Callers must pass CoroutineExceptionHandler.Key so coroutines find this element as their
 * handler.
 */
class SendTextMessageExceptionHandler(
    key: CoroutineExceptionHandler.Key
) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        Log.d("PN", "failed to send message", exception)
    }
}
