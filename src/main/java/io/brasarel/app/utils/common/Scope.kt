package io.brasarel.app.utils.common

/**
 * Runs block on the receiver only when condition holds; returns the receiver either way.
 */
inline fun <T> T.applyIf(condition: Boolean, block: T.() -> Unit): T {
    // The block runs with the receiver as this. Returning the receiver keeps a call chain going
    // whether or not the block ran.
    if (condition) block()
    return this
}
