/*
 * Two-way nullable conversion between a value type and its stored form.
 */
package io.brasarel.sdk.db

interface BaseRoomConverter<T, R> {
    fun from(value: T?): R?
    fun to(value: R?): T?
}
