/*
 * Observe LiveData with a lambda tied to an owner's lifecycle; watchNotNull drops null values
 * instead of passing them on.
 */
package io.brasarel.app.utils.android

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

inline fun <T> LiveData<T>.watch(owner: LifecycleOwner, crossinline receiver: (T?) -> Unit) {
    observe(owner, Observer<T> { receiver(it) })
}

inline fun <T> LiveData<T>.watchNotNull(owner: LifecycleOwner, crossinline receiver: (T) -> Unit) {
    observe(owner, Observer<T> { it?.let(receiver) })
}
