/*
 * Provides a coroutine scope on the IO dispatcher. Its SupervisorJob keeps a failed child from
 * cancelling its siblings, and uncaught exceptions are logged at debug level rather than rethrown.
 */
package io.brasarel.sdk.messaging

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class Scope : CoroutineScope {

    private var job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.IO + object: AbstractCoroutineContextElement(
            CoroutineExceptionHandler), CoroutineExceptionHandler {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                Log.d("Messaging", "unhandled exception", exception)
            }
        }

    /**
     * The job is never replaced, so after cancel every coroutine launched in this scope is
     * cancelled at once.
     */
    fun cancel() {
        job.cancel()
    }
}
