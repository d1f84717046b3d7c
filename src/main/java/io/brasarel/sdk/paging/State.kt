/*
 * Phases that a paging load passes through, carried by LoadingState.
 */
package io.brasarel.sdk.paging

enum class State { Loading, Loaded, Error }
