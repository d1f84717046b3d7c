package io.brasarel.sdk.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import io.brasarel.sdk.data.db.tables.channels.ChannelTable
import kotlinx.coroutines.flow.Flow

@Dao
abstract class ChannelDao {
    /**
     * Plain insert with the default abort strategy, so saving an id that already exists throws.
     */
    @Insert
    abstract suspend fun saveChannel(channel: ChannelTable)

    @Insert
    abstract suspend fun saveChannels(channels: List<ChannelTable>)

    /**
     * The return type is non-null, so Room fails here when no channel has this id.
     */
    @Query("SELECT * FROM channels WHERE id = :channelId")
    abstract suspend fun getChannel(channelId: Long): ChannelTable

    /**
     * Null when the active_channel table has no row.
     */
    @Query("SELECT active_channel_id FROM active_channel")
    abstract suspend fun getActiveChannelId(): Long?

    @Query("UPDATE active_channel SET active_channel_id = :channelId WHERE id = 1")
    abstract suspend fun setActiveChannelId(channelId: Long)

    /**
     * Null when no channel id is set or the stored id matches no channel.
     */
    @Transaction
    @Query("SELECT * FROM channels WHERE id = (SELECT active_channel_id FROM active_channel)")
    abstract suspend fun getActiveChannel(): ChannelTable?

    @Transaction
    @Query("SELECT * FROM channels WHERE id = (SELECT active_channel_id FROM active_channel)")
    abstract fun observeActiveChannel(): Flow<ChannelTable?>

    @Query("SELECT * FROM channels")
    abstract fun observeChannels(): Flow<List<ChannelTable>>

    @Query("SELECT * FROM channels")
    abstract suspend fun getChannels(): List<ChannelTable>

    @Query("DELETE FROM channels")
    abstract suspend fun clear()
}
