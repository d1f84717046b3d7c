/*
 * Registers itself as the shared Logger instance on first use; the object-tag overload forwards
 * using the tag's simple class name.
 */
package io.brasarel.app.core

import io.kit.base.Logger

object AppLogger : Logger {

    init {
        Logger.INSTANCE = this
    }

    override fun logException(tag: Any, exception: Throwable) {
        logException(tag.javaClass.simpleName, exception)
    }

    override fun logException(tag: String, exception: Throwable) {
        Throwable(tag, exception)
    }

}
