/*
 * Keeps values by key in a synchronized HashMap, so each single call locks the map while it runs.
 */
package io.brasarel.sdk.db

import java.util.Collections

class Cache<Key, State> {

    private val mMap = Collections.synchronizedMap(hashMapOf<Key, State>())

    fun clear() {
        mMap.clear()
    }

    fun contains(key: Key): Boolean = mMap.containsKey(key)

    fun get(key: Key): State? {
        return mMap[key]
    }

    fun getOrPut(key: Key, block: () -> State): State {
        // A missing key runs block once and stores its result; the read and the write are separate
        // calls.
        return mMap[key] ?: let {
            val value = block()
            mMap[key] = value
            value
        }
    }

    operator fun set(key: Key, value: State) {
        mMap[key] = value
    }
}
