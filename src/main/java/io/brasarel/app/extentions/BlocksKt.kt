/*
 * Runs block if the receiver is an E; always returns the receiver, null included.
 */
package io.brasarel.app.extentions

inline fun <T, reified E : T> T?.runIfIs(block: (E) -> Unit): T? {
    (this as? E)?.let { block(it) }
    return this
}
