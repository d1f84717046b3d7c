/*
 * Room entity holding a feed offset that starts at zero, under a fixed default id.
 */
package io.brasarel.sdk.data.db.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "feed_load_keys")
data class FeedLoadKeys(
  @PrimaryKey val id: Long = 42,
  val offset: Int = 0
)
