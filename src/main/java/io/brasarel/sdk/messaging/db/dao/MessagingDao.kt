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
     * Most recently active chats come first.
     */
    @Query("select * from chats where userId = :userId order by lastActivity DESC")
    fun getUserChats(userId: Long): List<TableChat>

    /**
     * Get last message for each chat where self is current user
     */
    @Query("select * from view_last_message_for_each_chat")
    fun getLastMessages(): List<ViewFullMessage>

    /**
     * Get last id message for each chat where self is current user
     */
    @Query("select messageid,chatId from view_last_message_for_each_chat where chatId in (:ids)")
    fun getLastMessagesId(ids: List<Long?>): List<MessageID>

    /**
     * The type is matched via Room's conversion of DB.DBMessageType, so the stored form must match
     * the converter's.
     */
    @Query("select * from view_messages where `type`=:type order by created asc")
    fun getMessagesByType(type: DB.DBMessageType): List<ViewFullMessage?>

    @Query("select * from view_messages where chatId=:chatId order by created asc")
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

    @Query("select * from view_members where chatId=:chatId and active=1")
    fun activeMembers(chatId: Long): List<Member?>

    /**
     * The query is wrapped in % on both sides, so it matches anywhere in name or email; % or _
     * inside it act as wildcards.
     */
    @Query("select * from view_members where chatId=:chatId and (name LIKE '%' || :query || '%' or email LIKE '%' || :query || '%') and active=1")
    fun searchActiveMembers(chatId: Long, query: String): List<Member>

    @Query("select * from view_members where chatId=:chatId and userId IN(:userIds)")
    fun getMembers(chatId: Long, userIds: List<Long?>): List<Member>

    /**
     * Same rows as getMessagesByChatId but newest first.
     */
    @Query("select * from view_messages where chatId=:chatId order by created desc")
    fun history(chatId: Long): List<ViewFullMessage?>

    @Query("select * from attachments where chatId=:chatId")
    fun attachments(chatId: Long): List<TableAttachment?>

    // Unread flow based on User's read receipts of each chat vs channel last message
    @Query(SELECT_UNREAD_INFO_SQL)
    fun getUnreadMessagesGroupByChat(): List<UnreadCount?>
}
