/*
 * Turns a Deferred's outcome into an ApiResponse, so callers branch on Success or Failure instead
 * of catching.
 */
package io.brasarel.sdk.messaging.utils

import io.brasarel.sdk.AuthSessionExpired
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.asError

import kotlinx.coroutines.Deferred

import retrofit2.HttpException

/**
 * Only an Exception becomes a Failure, and an Error still propagates to the caller.
 */
internal suspend fun <T> safeAwait(deferred: Deferred<T>): ApiResponse<T> {
    return try {
        // Suspends until the deferred completes, and if it failed, its exception is rethrown here.
        val data = deferred.await()
        ApiResponse.success(data)
    } catch (e: HttpException) {
        // An expired session also notifies Brasarel before the failure is returned.
        when (e.asError()) {
            is AuthSessionExpired -> Brasarel.onSessionExpired()
        }
        ApiResponse.failure<T>(e)
    } catch (e: Exception) {
        ApiResponse.failure<T>(e)
    }
}
