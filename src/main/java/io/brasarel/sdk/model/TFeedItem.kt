/*
 * Pairs a TStory with a TItem as one feed entry.
 */
package io.brasarel.sdk.model

data class TFeedItem(
  val story: TStory,
  val item: TItem,
)
