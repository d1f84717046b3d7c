/*
 * Declares the Room schema: nine entity tables and two views at schema version 7, with schema
 * export on. Room generates the implementation of this class and of its DAOs.
 * BrasarelMessagingDatabase builds it with migrations from version 1 onward, and the last of them
 * must reach this version.
 */
package io.brasarel.sdk.messaging.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import io.brasarel.sdk.messaging.db.dao.AccessDao
import io.brasarel.sdk.messaging.db.dao.AttachmentDao
import io.brasarel.sdk.messaging.db.dao.ChatsDao
import io.brasarel.sdk.messaging.db.dao.MessagesDao
import io.brasarel.sdk.messaging.db.dao.MessagingDao
import io.brasarel.sdk.messaging.db.dao.ReadReceiptsDao
import io.brasarel.sdk.messaging.db.dao.UsersDao
import io.brasarel.sdk.messaging.db.tables.TableAccess
import io.brasarel.sdk.messaging.db.tables.TableAttachment
import io.brasarel.sdk.messaging.db.tables.TableChat
import io.brasarel.sdk.messaging.db.tables.TableMessage
import io.brasarel.sdk.messaging.db.tables.TableMyMessageRR
import io.brasarel.sdk.messaging.db.tables.TableOtherMessageRR
import io.brasarel.sdk.messaging.db.tables.TableReadState
import io.brasarel.sdk.messaging.db.tables.TableSelf
import io.brasarel.sdk.messaging.db.tables.TableUser
import io.brasarel.sdk.messaging.db.views.Member
import io.brasarel.sdk.messaging.db.views.ViewFullMessage
import io.brasarel.sdk.db.DateConverter
import io.brasarel.sdk.types.DB

/**
 * Changing these entities or views changes the schema, so the version needs a raise and a matching
 * migration, or Room fails to open an existing file.
 */
@Database(entities = [TableMessage::class,
    TableAttachment::class,
    TableChat::class,
    TableSelf::class,
    TableAccess::class,
    TableUser::class,
    TableMyMessageRR::class,
    TableOtherMessageRR::class,
    TableReadState::class],
    views = [ViewFullMessage::class, Member::class], version = 7, exportSchema = true)
/**
 * These converters apply to every entity, view and DAO in this database and map the custom column
 * types to and from SQLite values.
 */
@TypeConverters(DB.DBConverters::class, DB.Converter::class, DB.ThumbnailsListConverter::class, DateConverter::class)
internal abstract class MessagingDatabase : RoomDatabase() {
    /**
     * Room generates each DAO implementation; callers reach them through BrasarelMessagingDatabase,
     * not this class directly.
     */
    abstract fun messagingDao(): MessagingDao
    abstract fun messagesDao(): MessagesDao
    abstract fun usersDao(): UsersDao
    abstract fun chatsDao(): ChatsDao
    abstract fun accessDao(): AccessDao
    abstract fun readReceiptsDao(): ReadReceiptsDao
    abstract fun attachmentDao(): AttachmentDao
}
