/*
 * Runs block up to times + 1 attempts, so times = 2 gives three, then rethrows the last Exception.
 */
package io.brasarel.sdk.util

suspend fun <T> withRetry(times: Int = 0, block: suspend () -> T): T {
    return try {
        block()
    } catch (e: Exception) {
        if (times == 0) {
            throw e
        }
        withRetry(times - 1, block)
    }
}
