package io.kit.base

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Maps all items concurrently and returns the results in the original order.
 */
suspend fun <A, B> Iterable<A>.pmap(transform: suspend (A) -> B): List<B> = coroutineScope {
    map { async { transform(it) } }.awaitAll()
}

/**
 * Discards the receiver (already evaluated) and returns value, e.g. `doWork().then(true)`.
 */
@Suppress("UnusedReceiverParameter")
fun <T> Any?.then(value: T): T = value
