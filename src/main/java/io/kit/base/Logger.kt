package io.kit.base

/**
 * Receives exceptions worth reporting. The app registers its implementation in INSTANCE.
 */
interface Logger {

    fun logException(tag: Any, exception: Throwable)

    fun logException(tag: String, exception: Throwable)

    companion object {
        @Volatile
        var INSTANCE: Logger? = null
    }
}
