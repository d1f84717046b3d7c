package io.kit.base.extentions

inline fun <K, V> Map<K, V>.each(action: (K, V) -> Unit) {
    for ((key, value) in this) action(key, value)
}

inline fun <K, V> Iterable<Pair<K, V>>.each(action: (K, V) -> Unit) {
    for ((key, value) in this) action(key, value)
}

/**
 * The value under key, or default when there is none.
 */
fun <K, V> Map<K, V>.get(key: K, default: V): V = this[key] ?: default
