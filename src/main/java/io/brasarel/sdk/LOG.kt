package io.brasarel.sdk

import android.util.Log

/**
 * SDK logger over android.util.Log.
 */
object LOG {

    fun d(tag: String, msg: String, throwable: Throwable? = null) {
        Log.d(tag, msg, throwable)
    }

    fun e(tag: String = "LOG", msg: String = "", throwable: Throwable? = null) {
        Log.e(tag, msg, throwable)
    }

    /**
     * Logs only the throwable, under the tag "LOG" with an empty message.
     */
    fun e(reason: Throwable) = e(throwable = reason)

    fun print(msg: String) {
        Log.d("LOG", msg)
    }
}
