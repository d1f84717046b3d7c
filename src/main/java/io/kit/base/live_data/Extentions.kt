/*
 * Observes LiveData for a lifecycle owner and passes only non-null values to the receiver.
 */
package io.kit.base.live_data

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun <T> LiveData<T>.watchNotNull(owner: LifecycleOwner,
                                 receiver: (T) -> Unit) =
        observe(owner) { t -> t?.let { receiver(t) } }
