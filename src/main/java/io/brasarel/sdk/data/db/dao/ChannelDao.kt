/*
 * Stores the channel list and the id of the active channel, and reads them back once or as Room
 * flows. The active channel is kept as an id in active_channel and looked up by a subquery against
 * channels. So getActiveChannel and observeActiveChannel return null when no id is stored or when
 * the stored id matches no channel row. clear() empties channels only and leaves the stored active
 * id in place.
 */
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
     * Uses Room's default abort strategy, so a row whose key already exists makes the insert fail
     * rather than replace it.
     */
    @Insert
    abstract suspend fun saveChannel(channel: ChannelTable)

    @Insert
    abstract suspend fun saveChannels(channels: List<ChannelTable>)

    @Query("SELECT * FROM channels WHERE channels.id=:channelId")
    abstract suspend fun getChannel(channelId: Long): ChannelTable

    /**
     * Null until an active channel id has been stored.
     */
    @Query("SELECT channel_id FROM active_channel")
    abstract suspend fun getActiveChannelId(): Long?

    @Query("INSERT OR REPLACE INTO active_channel VALUES(42,:channelId)")
    abstract suspend fun setActiveChannelId(channelId: Long)

    /**
     * If active_channel holds more than one row, the scalar subquery compares against only one of
     * them.
     */
    @Transaction
    @Query("SELECT `owner_id`, `owner_name`, `owner_email`, `org_id`, `org_name`, `image_rightholder`, `image_width`, `image_height`, `image_url`, `image_thumb`, `channels`.`id` AS `id`, `channels`.`name` AS `name`, `channels`.`role` AS `role`, `channels`.`created` AS `created`, `channels`.`subdomain` AS `subdomain`, `channels`.`url` AS `url`, `channels`.`pinned` AS `pinned`, `channels`.`stories` AS `stories`, `channels`.`order` AS `order` FROM channels WHERE channels.id=(SELECT channel_id FROM active_channel)")
    abstract suspend fun getActiveChannel(): ChannelTable?

    @Transaction
    @Query("SELECT `owner_id`, `owner_name`, `owner_email`, `org_id`, `org_name`, `image_rightholder`, `image_width`, `image_height`, `image_url`, `image_thumb`, `channels`.`id` AS `id`, `channels`.`name` AS `name`, `channels`.`role` AS `role`, `channels`.`created` AS `created`, `channels`.`subdomain` AS `subdomain`, `channels`.`url` AS `url`, `channels`.`pinned` AS `pinned`, `channels`.`stories` AS `stories`, `channels`.`order` AS `order` FROM channels WHERE channels.id=(SELECT channel_id FROM active_channel)")
    abstract fun observeActiveChannel(): Flow<ChannelTable?>

    /**
     * Sorted by the order column, unlike getChannels below, which returns rows in no guaranteed
     * order.
     */
    @Query("SELECT `owner_id`, `owner_name`, `owner_email`, `org_id`, `org_name`, `image_rightholder`, `image_width`, `image_height`, `image_url`, `image_thumb`, `channels`.`id` AS `id`, `channels`.`name` AS `name`, `channels`.`role` AS `role`, `channels`.`created` AS `created`, `channels`.`subdomain` AS `subdomain`, `channels`.`url` AS `url`, `channels`.`pinned` AS `pinned`, `channels`.`stories` AS `stories`, `channels`.`order` AS `order` FROM channels ORDER BY `order` ")
    abstract fun observeChannels(): Flow<List<ChannelTable>>

    @Query("SELECT `owner_id`, `owner_name`, `owner_email`, `org_id`, `org_name`, `image_rightholder`, `image_width`, `image_height`, `image_url`, `image_thumb`, `channels`.`id` AS `id`, `channels`.`name` AS `name`, `channels`.`role` AS `role`, `channels`.`created` AS `created`, `channels`.`subdomain` AS `subdomain`, `channels`.`url` AS `url`, `channels`.`pinned` AS `pinned`, `channels`.`stories` AS `stories`, `channels`.`order` AS `order` FROM channels")
    abstract suspend fun getChannels(): List<ChannelTable>

    @Query("DELETE FROM channels")
    abstract suspend fun clear()
}
