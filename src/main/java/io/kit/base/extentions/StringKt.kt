/*
 * Shortens a string to the given length by keeping its start and ending with "...", so
 * "abcdefghij".trimTo(8) gives "abcd...".
 */
package io.kit.base.extentions

fun String.trimTo(lenght: Int): String {
    if (this.length <= lenght) return this
    return this.take(lenght - 4) + "..."
}
