/*
 * List differences: elements of this list absent from another, by equality or by a given match.
 */
@file:JvmName("UtilKt")

package io.brasarel.sdk.db

infix fun <E> List<E>.missing(other: List<E>): List<E> {
    return filter { !other.contains(it) }
}

fun <E> List<E>.missingIn(other: List<E>, block: (E, E) -> Boolean): List<E> {
    return filter { e -> other.firstOrNull { block(e, it) } == null }
}
