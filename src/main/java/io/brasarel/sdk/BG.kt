/*
 * Shared scope that runs background coroutines on the IO dispatcher under one supervisor job, so
 * one failing child does not cancel the others.
 */
package io.brasarel.sdk

import io.kit.base.LOG

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren

internal object BG : CoroutineScope {

    private val job = SupervisorJob()

    // Failures of background jobs are only logged; the supervisor keeps siblings running
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job + ErrorHandler(this::onError)

    private fun onError(e: Throwable) {
        LOG.e("BG", "Job in bg failed", e)
    }

    /**
     * Cancels only the running children, not the job, so the scope still accepts new launches
     * after a reset.
     */
    fun reset() {
        job.cancelChildren()
    }
}
