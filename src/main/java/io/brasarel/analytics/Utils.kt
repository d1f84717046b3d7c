/*
 * Shortens long strings for analytics parameters, marking the cut with an ellipsis.
 */
package io.brasarel.analytics

fun String.trimTo(maxLength: Int): String {
    return if (length <= maxLength) {
        this
    } else {
        // The result is maxLength - 1 characters long: with 99, a 150-character string keeps 95
        // characters and gains "...", giving 98.
        take(maxLength - 4) + "..."
    }
}
