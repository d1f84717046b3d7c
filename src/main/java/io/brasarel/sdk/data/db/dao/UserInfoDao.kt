package io.brasarel.sdk.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.brasarel.sdk.data.db.tables.ChatUserInfo

@Dao
interface UserInfoDao {
    /**
     * The table holds one row (the signed-in user); a later save overwrites it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun save(info: ChatUserInfo)

    /**
     * Reads one arbitrary row; a row must have been saved before this is called.
     */
    @Query("select * from chat_user_info limit 1")
    suspend fun get(): ChatUserInfo
}
