/*
 * Current wall-clock time in epoch milliseconds, re-read on every access.
 */
package io.brasarel.app.utils.time

inline val now
        get() = System.currentTimeMillis()
