/*
 * Adds a pretty() extension on any object that returns the shared GsonMapper's indented JSON.
 */
@file:JvmName("GsonMapperKt")

package io.brasarel.messaging.mapper

fun Any.pretty(): String {
    return GsonMapper.pretty(this)
}
