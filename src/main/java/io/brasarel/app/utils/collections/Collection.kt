package io.brasarel.app.utils.collections

import java.util.Stack

/**
 * Returns the first index to match [block], or null if none.
 */
inline fun <T> List<T>.findIndexOrNull(block: (T) -> Boolean): Int? {
    forEachIndexed { index, t ->
        if (block(t)) return index
    }
    return null
}

/**
 * Pushes in list order, so the last element ends up on top and is popped first; an empty list
 * gives an empty stack.
 */
fun <T> List<T>.toStack(): Stack<T> {
    val stack = Stack<T>()
    this.forEach { stack.push(it) }
    return stack
}
