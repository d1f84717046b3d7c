package io.kit.base

import android.util.Log

/**
 * Thin wrapper over android.util.Log. Errors that carry a throwable are also handed to the shared
 * Logger, when one is registered.
 */
object LOG {

    fun d(tag: String, msg: String, t: Throwable? = null) {
        Log.d(tag, msg, t)
    }

    fun e(tag: String, msg: String, t: Throwable? = null) {
        Log.e(tag, msg, t)
        t?.let { Logger.INSTANCE?.logException(tag, it) }
    }

    /**
     * Untagged debug output, used for line-by-line logs such as HTTP traffic.
     */
    fun print(msg: String) {
        Log.d("LOG", msg)
    }
}
