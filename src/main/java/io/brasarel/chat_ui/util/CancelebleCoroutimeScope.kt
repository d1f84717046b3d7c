/*
 * Gives each subclass a single Job that its coroutines share, so one cancel() call stops all of
 * them.
 */
package io.brasarel.chat_ui.util

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal abstract class CancelebleCoroutimeScope : CoroutineScope {

    protected val job: Job = Job()

    fun cancel() = job.cancel()

    abstract override val coroutineContext: CoroutineContext
}
