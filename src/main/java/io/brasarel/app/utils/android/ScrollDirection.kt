/*
 * Directions reported by the RecyclerView scroll listener; IDDLE means no vertical movement.
 */
package io.brasarel.app.utils.android

enum class ScrollDirection {
    TOP,
    BOTTOM,
    IDDLE
}
