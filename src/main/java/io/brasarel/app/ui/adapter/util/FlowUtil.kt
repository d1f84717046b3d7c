/*
 * Rebuilds every list emitted by a flow, adding items computed from each pair of neighbouring
 * elements. The header and footer helpers reuse that same pass, and each one keys on which side of
 * the pair is null.
 */
package io.brasarel.app.ui.adapter.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Puts the result of [block] (when not null) before every element, and once more after the last one.
 */
fun <T, R> Flow<List<T>>.insertSeparators(
    block: suspend (before: T?, after: T?) -> R?
): Flow<List<R>> = map { value ->
    val moderated = ArrayList<R>()
    value.forEachIndexed { i, cur ->
        val prev = value.getOrNull(i - 1)
        block(prev, cur)?.let { moderated.add(it) }
        @Suppress("UNCHECKED_CAST")
        moderated.add(cur as R)
    }

    // This also runs for an empty list, as block(null, null), so an empty emission can still yield
    // one item.
    val footer = block(value.lastOrNull(), null)
    if (footer != null) {
        moderated.add(footer)
    }
    moderated
}

inline fun <T, R> Flow<List<T>>.insertHeader(
    header: R
): Flow<List<R>> = insertSeparators { before, _ ->
    if (before == null) {
        header
    } else {
        null
    }
}

inline fun <T, R> Flow<List<T>>.insertFooter(
    footer: R
): Flow<List<R>> = insertSeparators { _, after ->
    if (after == null) {
        footer
    } else {
        null
    }
}
