/*
 * Room entity storing a channel_id under a primary key defaulting to 24.
 */
package io.brasarel.sdk.data.db.tables.channels

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "active_channel")
data class ActiveChannelTable(

  @PrimaryKey val id: Long = 24L,

  val channel_id: Long,

)
