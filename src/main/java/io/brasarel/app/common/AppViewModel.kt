/*
 * Base ViewModel that is a coroutine scope on Dispatchers.IO under a SupervisorJob, whose children
 * are cancelled when the model is cleared.
 */
package io.brasarel.app.common

import androidx.lifecycle.ViewModel
import io.brasarel.sdk.ErrorHandler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent

abstract class AppViewModel : ViewModel(), CoroutineScope, KoinComponent {

    val job: CompletableJob = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + job + ErrorHandler { onError(it) }

    open fun onError(throwable: Throwable) {
        throwable.printStackTrace()
    }

    /**
     * Runs block on IO as a child of job and returns its result to the caller.
     */
    suspend fun <T> invokeIO(block: suspend CoroutineScope.() -> T) = withContext(coroutineContext, block)

    override fun onCleared() {
        job.cancelChildren()
    }
}
