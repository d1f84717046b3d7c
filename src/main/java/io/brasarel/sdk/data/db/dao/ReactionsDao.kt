/*
 * Saves reaction rows, replacing any with the same key, and streams either all of them or the row
 * for one post.
 */
package io.brasarel.sdk.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.brasarel.sdk.data.db.tables.ReactionsTable
import kotlinx.coroutines.flow.Flow

@Dao
interface ReactionsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun saveReactions(reactions: List<ReactionsTable>)

    @Query("select * from reactions")
    fun observeReactions(): Flow<List<ReactionsTable>>

    /**
     * The messageId argument is matched against postId.
     */
    @Query("select * from reactions where postId = :messageId")
    fun observeReactions(messageId: Long): Flow<ReactionsTable>
}
