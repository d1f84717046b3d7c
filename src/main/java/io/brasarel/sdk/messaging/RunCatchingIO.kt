/*
 * Runs a suspend block on Dispatchers.IO and wraps its value or any thrown Throwable in a Result.
 */
package io.brasarel.sdk.messaging

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend inline fun <T> runCatchingIO(crossinline block: suspend () -> T): Result<T> =
    withContext(Dispatchers.IO) { runCatching { block() } }
