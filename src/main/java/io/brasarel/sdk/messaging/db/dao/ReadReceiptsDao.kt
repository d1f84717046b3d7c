package io.brasarel.sdk.messaging.db.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import io.brasarel.sdk.messaging.db.dto.UnreadInfo
import io.brasarel.sdk.messaging.db.scripts.SELECT_UNREAD_INFO_SQL

/**
 * Holds at most one receipt per chat and side when the table key covers chatId and self, since
 * inserts replace.
 */
@Dao
internal interface ReadReceiptsDao {

    // self=0: receipt of the other side
    @Query("INSERT OR REPLACE INTO read_receipts (chatId, messageId, self) VALUES (:chatId, :messageId, 0)")
    fun saveOtherRr(chatId: Long, messageId: Long)

    // self=1: receipt of the current user
    @Query("INSERT OR REPLACE INTO read_receipts (chatId, messageId, self) VALUES (:chatId, :messageId, 1)")
    fun saveMyRr(chatId: Long, messageId: Long)

    /**
     * Returns null when no receipt of the other side was stored for the chat.
     */
    @Query("SELECT messageId FROM read_receipts WHERE chatId=:chatId AND self=0")
    fun getOtherLastReadMessageId(chatId: Long): Long?

    @Query("SELECT messageId FROM read_receipts WHERE chatId=:chatId AND self=1")
    fun getMyLastReadMessageId(chatId: Long): Long?

    @Query(SELECT_UNREAD_INFO_SQL)
    fun listenUnreadMessagesCount(): LiveData<List<UnreadInfo>>
}
