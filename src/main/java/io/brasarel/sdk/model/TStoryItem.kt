/*
 * Pairs a story with an item that may be null; equality compares both.
 */
package io.brasarel.sdk.model

data class TStoryItem(
    val story: TStory,
    val item: TItem?
)
