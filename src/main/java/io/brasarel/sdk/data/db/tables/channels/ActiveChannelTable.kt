package io.brasarel.sdk.data.db.tables.channels

/**
 * Every row defaults to id 24, so saving another row with that id takes this row's place.
 */
data class ActiveChannelTable(

  val id: Long = 24L,

  val channel_id: Long,

)
