package io.brasarel.sdk.data.db.tables

/**
 * The id defaults to a fixed value and offset starts at zero.
 */
data class FeedLoadKeys(
  val id: Long = 42,
  val offset: Int = 0
)
