/*
 * Sealed load states: progress as count of total, a finished File, or a failure cause.
 */
package io.brasarel.sdk.loader

import java.io.File

sealed class LoadStatus {

    data class Loading(val count: Int, val total: Int) : LoadStatus()
    data class Success(val result: File) : LoadStatus()
    data class Failure(val reason: Throwable) : LoadStatus()
}
