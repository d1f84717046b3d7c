package io.brasarel.sdk.messaging.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import io.brasarel.sdk.messaging.db.pojo.MessageID
import io.brasarel.sdk.messaging.db.pojo.UnreadCount
import io.brasarel.sdk.messaging.db.scripts.SELECT_UNREAD_INFO_SQL
import io.brasarel.sdk.messaging.db.tables.TableAttachment
import io.brasarel.sdk.messaging.db.tables.TableChat
import io.brasarel.sdk.messaging.db.tables.TableSelf
import io.brasarel.sdk.messaging.db.views.Member
import io.brasarel.sdk.messaging.db.views.ViewFullMessage
import io.brasarel.sdk.types.DB

/**
 * Room Database DAO for messaging
 */
@Dao
internal interface MessagingDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveSelf(self: TableSelf)

    /**
     * Chats the user has an access row in; most recently updated chats come first.
     */
    @Query("select chats.* from chats join access on access.chatId=chats.chatId where access.userId = :userId order by chats.updated DESC")
    fun getUserChats(userId: Long): List<TableChat>

    /**
     * Get last message for each chat where self is current user
     */
    @Query("select * from view_messages where messageId in (select max(messageId) from messages group by chatId)")
    fun getLastMessages(): List<ViewFullMessage>

    /**
     * Get last id message for each chat where self is current user
     */
    @Query("select max(messageId) as messageId, chatId from messages where chatId in (:ids) group by chatId")
    fun getLastMessagesId(ids: List<Long?>): List<MessageID>

    /**
     * The type is matched via Room's conversion of DB.DBMessageType, so the stored form must match
     * the converter's.
     */
    @Query("select * from view_messages where `type`=:type order by timetoken asc")
    fun getMessagesByType(type: DB.DBMessageType): List<ViewFullMessage?>

    @Query("select * from view_messages where chatId=:chatId order by timetoken asc")
    fun getMessagesByChatId(chatId: Long): List<ViewFullMessage?>

    /**
     * Return type is non-null, so a missing id is not signalled as null by the signature;
     * getMessage runs the same query.
     */
    @Query("select * from view_messages where messageId=:id limit 1")
    fun getMessageById(id: Long): ViewFullMessage

    @Query("select * from view_messages where messageId=:id limit 1")
    fun getMessage(id: Long): ViewFullMessage

    @Query("select * from view_members where chatId=:chatId")
    fun members(chatId: Long): List<Member>

    @Query("select * from view_members where chatId=:chatId and deleted=0")
    fun activeMembers(chatId: Long): List<Member?>

    /**
     * The query is wrapped in % on both sides, so it matches anywhere in name or email; % or _
     * inside it act as wildcards.
     */
    @Query("select * from view_members where chatId=:chatId and (name LIKE '%' || :query || '%' or email LIKE '%' || :query || '%') and deleted=0")
    fun searchActiveMembers(chatId: Long, query: String): List<Member>

    @Query("select * from view_members where chatId=:chatId and id IN(:userIds)")
    fun getMembers(chatId: Long, userIds: List<Long?>): List<Member>

    /**
     * Same rows as getMessagesByChatId but newest first.
     */
    @Query("select * from view_messages where chatId=:chatId order by timetoken desc")
    fun history(chatId: Long): List<ViewFullMessage?>

    @Query("select * from attachments where chatId=:chatId")
    fun attachments(chatId: Long): List<TableAttachment?>

    // Unread flow based on User's read receipts of each chat vs channel last message
    @Query(SELECT_UNREAD_INFO_SQL)
    fun getUnreadMessagesGroupByChat(): List<UnreadCount?>
}
