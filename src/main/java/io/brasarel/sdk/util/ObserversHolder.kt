/*
 * Sends values to lambda subscribers and replays the latest value to each new subscriber.
 */
package io.brasarel.sdk.util

import java.util.concurrent.CopyOnWriteArrayList

class ObserversHolder<T>(private var last: T? = null) {

    private val mCallbacks = CopyOnWriteArrayList<((T) -> Unit)>()

    fun clean() {
        mCallbacks.clear()
    }

    fun notify(last: T) {
        mCallbacks.forEach {
            it.invoke(last)
        }
        // last is updated only after the callbacks run, so a subscriber added during notify is
        // replayed the previous value.
        this.last = last
    }

    fun subscribe(callback: (T) -> Unit) {
        mCallbacks.addIfAbsent(callback)
        last?.let {
            callback.invoke(it)
        }
    }

    fun unsubscribe(callback: (T) -> Unit) {
        mCallbacks.remove(callback)
    }
}
