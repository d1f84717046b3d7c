/*
 * Wraps the Room MessagingDatabase in one facade that the messaging layer uses to read and write
 * chats, messages, members, attachments and read receipts. The Room instance is built lazily with
 * its migration chain by createDatabase. Writes that span several tables or rows go through the
 * use extension, which runs them in one transaction, while single saves and leaveChat call the
 * DAOs directly. A shared Converter turns incoming beans and pubnub messages into table rows
 * before they are saved.
 */
package io.brasarel.sdk.messaging.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import io.kit.base.TimeLogger
import io.brasarel.sdk.messaging.apis.beans.MemberBean
import io.brasarel.sdk.messaging.apis.beans.attachments.Attachment
import io.brasarel.sdk.messaging.db.migrations.Migration_1_2
import io.brasarel.sdk.messaging.db.migrations.Migration_2_3
import io.brasarel.sdk.messaging.db.migrations.Migration_3_4
import io.brasarel.sdk.messaging.db.migrations.Migration_4_5
import io.brasarel.sdk.messaging.db.migrations.Migration_5_6
import io.brasarel.sdk.messaging.db.migrations.Migration_6_7
import io.brasarel.sdk.messaging.db.pojo.MessageID
import io.brasarel.sdk.messaging.db.tables.TableAttachment
import io.brasarel.sdk.messaging.db.tables.TableChat
import io.brasarel.sdk.messaging.db.tables.TableSelf
import io.brasarel.sdk.messaging.db.views.Member
import io.brasarel.sdk.messaging.db.views.ViewFullMessage
import io.brasarel.sdk.messaging.internal.PubnubMessage
import io.brasarel.sdk.messaging.internal.chat.ChatPubnubMessage
import io.brasarel.sdk.messaging.internal.receipts.UserReadReceiptsMessage
import io.brasarel.sdk.messaging.utils.Converter
import io.brasarel.sdk.model.MessageChange
import io.brasarel.sdk.net.beans.ChatBean
import io.brasarel.sdk.types.DB

/**
 * Only the lazy initializer captures the context, so createDatabase runs on the first call that
 * touches database, not at construction.
 */
internal class BrasarelMessagingDatabase(context: Context) {
    private val converter = Converter()

    private val database by lazy {
        createDatabase(context)
    }

    fun chatsDao() = database.chatsDao()

    fun accesssDao() = database.accessDao()

    fun messagesDao() = database.messagesDao()

    fun usersDao() = database.usersDao()

    fun messagingDao() = database.messagingDao()

    fun attachments(chatId: Long) = database.attachmentDao().getByChatId(chatId)

    /**
     * Deletes the rows of every entity table registered in MessagingDatabase and leaves the schema
     * and its version in place.
     */
    fun clearAll() {
        database.clearAllTables()
    }

    fun history(chatId: Long) = database.messagesDao().getByChatId(chatId)

    fun getHistory(chatId: Long) = database.messagingDao().getMessagesByChatId(chatId)

    fun getChats(userId: Long) = database.messagingDao().getUserChats(userId)

    fun getLastReadMessageId(chatId: Long): Long? =
            database.readReceiptsDao().getMyLastReadMessageId(chatId)

    fun getLastSeenMessageId(chatId: Long): Long? =
            database.readReceiptsDao().getOtherLastReadMessageId(chatId)

    fun getChatMembers(chatId: Long): List<Member> =
            database.messagingDao().members(chatId)

    /**
     * Wraps the query in % on both sides for a SQL LIKE substring match, so the query "an" is
     * passed as "%an%" and matches anywhere inside the searched column.
     */
    fun searchActiveChatMembers(chatId: Long, query: String): List<Member> =
        database.messagingDao().searchActiveMembers(chatId, "%$query%")

    fun getChatById(chatId: Long) = database.chatsDao().getChatById(chatId)

    fun getLastMessages(): List<ViewFullMessage> =
        database.messagingDao().getLastMessages()

    /**
     * Returns one MessageID per requested chat: the DAO results come first, then a MessageID with
     * messageId 0 is appended for each chat the DAO returned nothing for. For chatIds [5, 9] where
     * only chat 5 has messages, the result is chat 5's row followed by (0, 9). A chat ID listed
     * twice gets only one placeholder, because the second lookup finds the one added before.
     */
    fun getLastMessagesIds(chatIds: List<Long>): List<MessageID> {
        val messageIds = database.messagingDao().getLastMessagesId(chatIds).toMutableList()
        chatIds.forEach { chatId ->
            val existing = messageIds.firstOrNull { it.chatId == chatId }
            if (existing == null) {
                messageIds.add(MessageID(messageId = 0, chatId = chatId))
            }
        }
        return messageIds
    }

    fun getUsersByIds(chatId: Long,
                      userIds: List<Long>): List<Member> =
        database.messagingDao().getMembers(chatId, userIds)

    fun getChatAttachment(chatId: Long) =
            database.attachmentDao().load(chatId)

    fun getChatAttachments(chatId: Long) =
            database.messagingDao().attachments(chatId)

    fun getPostMessages() = database.messagingDao()
            .getMessagesByType(DB.DBMessageType.Post)

    fun getActiveChatMembers(chatId: Long) =
            database.messagingDao().activeMembers(chatId)

    fun getUnreadMessagesCountByChat() =
            database.messagingDao().getUnreadMessagesGroupByChat()

    fun deleteChat(chatId: Long) {
        database.chatsDao().delete(chatId)
    }

    fun listenUnreadMessagesCount() =
        database.readReceiptsDao().listenUnreadMessagesCount()

    fun addChat(data: ChatBean): TableChat {
        val chat = converter.chatBeanToChatTable(data)
        database.use { it.chatsDao().save(chat) }
        return chat
    }

    fun saveHistoryMessages(history: List<PubnubMessage>,
                            changes: List<MessageChange> = listOf()) {
        val tracker = TimeLogger("Save History")

        val messages = converter.pubnubMessagesToEntities(history)
        tracker.track("mapped ${messages.size} to messages in ")

        val users = converter.pubnubMessagesToSimpleUsers(history)
        tracker.track("mapped ${users.size} to users in ")

        // Only Delete changes are applied here and other change kinds are dropped; each one
        // becomes a (chatId, messageId) pair for the DAO.
        val delete = changes.filterIsInstance<MessageChange.Delete>().map { Pair(it.chatId, it.messageId) }
        // Messages are saved before the deletes run, so a Delete change for a message in this same
        // batch is applied after its save. If any of the three steps throws, the transaction rolls
        // all of them back.
        database.use {
            it.messagesDao().saveAll(messages)
            it.messagesDao().delete(delete)
            it.usersDao().saveUsersIfNotExists(users)
        }
        tracker.track("saved all to database in ")
        tracker.print()
    }

    fun saveMessage(message: ChatPubnubMessage): ViewFullMessage? {
        // Returns null without writing anything when the converter cannot map the message.
        // Otherwise it saves the row and reads it back through the joined ViewFullMessage view by
        // messageId.
        val entity = converter.pubnubMessageToEntity(message) ?: return null
        database.messagesDao().save(entity)
        return database.messagingDao().getMessageById(message.messageId)
    }

    fun saveAttachment(chatId: Long, messageId: Long, attachment: Attachment): TableAttachment {
        val table = converter.attachmentToTable(chatId, messageId, attachment)
        database.attachmentDao().save(table)
        return table
    }

    fun saveAttachment(attachment: TableAttachment): TableAttachment {
        database.attachmentDao().save(attachment)
        return attachment
    }

    fun saveMembers(members: List<Pair<Long, List<MemberBean>>>) {
        // Flattens each chat's member list into (user, access) pairs. A user in chats 1 and 2
        // yields two access rows but only one user row after distinctBy on id, taken from its
        // first occurrence.
        val usersAndAccess = members.map { (chatId, members) ->
            converter.memberBeanToUserAndAccess(chatId, members)
        }.flatten()
        val users = usersAndAccess.map { it.first }.distinctBy { it.id }
        val access = usersAndAccess.map { it.second }
        database.use {
            it.usersDao().saveWithReplace(users)
            it.accessDao().saveWithReplace(accesses = access)
        }
    }

    /**
     * Each receipt is stored through saveMyRr inside one transaction, so the batch commits
     * together.
     */
    fun saveMyReadStates(readReceipts: List<UserReadReceiptsMessage.Receipt>) {
        database.use {
            readReceipts.forEach { receipt ->
                it.readReceiptsDao().saveMyRr(receipt.chatId, receipt.messageId)
            }
        }
    }

    fun saveSelfData(chatId: Long, userName: String) {
        database.messagingDao().saveSelf(TableSelf(userId = chatId, userName = userName))
    }

    fun saveSomeoneReadState(chatId: Long, messageId: Long) {
        database.use { it.readReceiptsDao().saveOtherRr(chatId, messageId) }
    }

    fun saveSomeoneReadStates(states: List<Pair<Long, Long>>) {
        database.use {
            states.forEach { (chatId, messageId) ->
                it.readReceiptsDao().saveOtherRr(chatId, messageId)
            }
        }
    }

    /**
     * Replaces the whole chat list. deleteAll and saveAll share one transaction, so an empty beans
     * list leaves no chats, and a thrown error keeps the previous rows.
     */
    fun updateChatList(beans: List<ChatBean>): List<TableChat> {
        val tables = beans.map { converter.chatBeanToChatTable(it) }
        database.use {
            it.chatsDao().deleteAll()
            it.chatsDao().saveAll(tables)
        }
        return tables
    }

    /**
     * Does nothing when the chat is not stored. Private chats are removed, and other chats stay
     * with access set to None. In both cases the chat's messages are then deleted, and these
     * writes are not wrapped in use.
     */
    fun leaveChat(chatId: Long) {
        val table = getChatById(chatId) ?: return
        if (table.accessType == DB.ChatAccessType.Private) {
            database.chatsDao().delete(chatId)
        } else {
            val newTable = table.copy(access = DB.MemberAccess.None)
            database.chatsDao().save(newTable)
        }
        database.messagesDao().deleteByChat(chatId = chatId)
    }
    companion object {
        /**
         * Builds messaging.db with one migration per version step from 1 to 7, which Room chains
         * to upgrade an older file. A schema change needs a new step here that matches the version
         * in MessagingDatabase.
         */
        internal fun createDatabase(context: Context): MessagingDatabase {
            val builder = Room.databaseBuilder(context,
                    MessagingDatabase::class.java,
                    "messaging.db")
                    .addMigrations(Migration_1_2())
                    .addMigrations(Migration_2_3())
                    .addMigrations(Migration_3_4())
                    .addMigrations(Migration_4_5())
                    .addMigrations(Migration_5_6())
                    .addMigrations(Migration_6_7())
            return builder.build()
        }

        // Runs the block inside a single database transaction
        fun <T> T.use(block: (T) -> Unit) where T : RoomDatabase {
            // Room commits when block returns and rolls back if block throws; the database itself
            // is passed to block as its argument.
            this.runInTransaction { block(this) }
        }
    }
}
