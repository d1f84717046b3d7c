/*
 * Declares the Room database that holds the SDK's channel, story, feed, post, reaction,
 * translation and chat data, with four SQL views over those tables. Room generates the
 * implementation from the entity, view and converter lists in the annotations and from the
 * abstract DAO getters. Callers build an instance through create, which opens the file named by
 * NAME and applies dbMigrations to bring stored data up to VERSION. All data access then goes
 * through the DAOs fetched from that instance.
 */
package io.brasarel.sdk.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import io.brasarel.sdk.data.db.converters.ChatPermissionsConverter
import io.brasarel.sdk.data.db.converters.LongListTypeConverter
import io.brasarel.sdk.data.db.converters.MessageTypeConverter
import io.brasarel.sdk.data.db.converters.PostTypeConverter
import io.brasarel.sdk.data.db.converters.StringListTypeConverter
import io.brasarel.sdk.data.db.dao.AllPostsDao
import io.brasarel.sdk.data.db.dao.ChannelDao
import io.brasarel.sdk.data.db.dao.ChatsDao
import io.brasarel.sdk.data.db.dao.FeedDao
import io.brasarel.sdk.data.db.dao.ItemsDao
import io.brasarel.sdk.data.db.dao.MembersDao
import io.brasarel.sdk.data.db.dao.MessageActionDao
import io.brasarel.sdk.data.db.dao.MessagesDao
import io.brasarel.sdk.data.db.dao.MessagingDao
import io.brasarel.sdk.data.db.dao.ReactionsDao
import io.brasarel.sdk.data.db.dao.ReceiptsDao
import io.brasarel.sdk.data.db.dao.StoriesDao
import io.brasarel.sdk.data.db.dao.TranslationDao
import io.brasarel.sdk.data.db.dao.UserInfoDao
import io.brasarel.sdk.data.db.migration.dbMigrations
import io.brasarel.sdk.data.db.tables.ChatEntity
import io.brasarel.sdk.data.db.tables.ChatToMemberEntity
import io.brasarel.sdk.data.db.tables.ChatUserInfo
import io.brasarel.sdk.data.db.tables.DeletedMessages
import io.brasarel.sdk.data.db.tables.FeedLoadKeys
import io.brasarel.sdk.data.db.tables.FeedPostsTable
import io.brasarel.sdk.data.db.tables.ItemEntity
import io.brasarel.sdk.data.db.tables.MemberEntity
import io.brasarel.sdk.data.db.tables.MessageActionEntity
import io.brasarel.sdk.data.db.tables.MessageEntity
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.PostTableContent
import io.brasarel.sdk.data.db.tables.PostsTable
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.ReceiptsEntity
import io.brasarel.sdk.data.db.tables.channels.ActiveChannelTable
import io.brasarel.sdk.data.db.tables.channels.ChannelTable
import io.brasarel.sdk.data.db.tables.stories.StoryTable
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity
import io.brasarel.sdk.data.db.views.AllPostsView
import io.brasarel.sdk.data.db.views.ChatPreview
import io.brasarel.sdk.data.db.views.FullMessageView
import io.brasarel.sdk.data.db.views.MemberView

/**
 * Each class in entities becomes a table and each class in views an SQL view, so any change here
 * changes the schema: VERSION must be raised and a matching migration supplied, or Room fails to
 * open an existing database. With exportSchema false, no schema JSON is written at compile time.
 */
@Database(
  entities = [
    ChannelTable::class,
    ActiveChannelTable::class,
    StoryTable::class,
    PostsTable::class,
    ItemEntity::class,
    FeedPostsTable::class,
    FeedLoadKeys::class,
    ReactionsTable::class,
    TranslationEntity::class,
    MessageEntity::class,
    ChatEntity::class,
    MemberEntity::class,
    ReceiptsEntity::class,
    ChatUserInfo::class,
    ChatToMemberEntity::class,
    MessageActionEntity::class,
    DeletedMessages::class,
  ],
  views = [
    AllPostsView::class,
    FullMessageView::class,
    MemberView::class,
    ChatPreview::class,
  ],
  version = AppDatabase.VERSION,
  exportSchema = false
)
/**
 * Room applies these wherever a field or DAO parameter has a type SQLite cannot store directly; a
 * field type with no matching converter fails the build.
 */
@TypeConverters(
  BaseConverters.DateConverter::class,
  ChannelTable.Role.Converter::class,
  ChannelTable.Story.Converter::class,
  PostTableContent.Converter::class,
  PostTable.PostComment.Converter::class,
  ReactionsTable.Reaction.Converter::class,
  TranslationEntity.Type.Converter::class,
  TranslationEntity.Fields.Converter::class,
  MessageActionEntity.Type.Converter::class,
  MessageActionEntity.Action.Converter::class,
  MessageTypeConverter::class,
  PostTypeConverter::class,
  LongListTypeConverter::class,
  StringListTypeConverter::class,
  ChatPermissionsConverter::class,
)
/**
 * Room generates the concrete subclass at compile time; instances come from create.
 */
abstract class AppDatabase : RoomDatabase() {

  /**
   * Each getter returns Room's generated DAO bound to this database instance, so all DAOs share
   * its connections and transactions.
   */
  abstract fun chatsDao(): ChatsDao
  abstract fun membersDao(): MembersDao
  abstract fun messagesDao(): MessagesDao
  abstract fun messagingDao(): MessagingDao
  abstract fun actionsDao(): MessageActionDao
  abstract fun userInfoDao(): UserInfoDao
  abstract fun receiptsDao(): ReceiptsDao
  abstract fun reactionsDao(): ReactionsDao
  abstract fun storiesDao(): StoriesDao
  abstract fun feedDao(): FeedDao
  abstract fun itemsDao(): ItemsDao
  abstract fun translationDao(): TranslationDao
  abstract fun channelDao(): ChannelDao
  abstract fun allPostsDao(): AllPostsDao

  companion object {
    /**
     * File name inside the app's databases directory; changing it makes Room open a new, empty
     * file instead of the existing one.
     */
    const val NAME = "test_app.db"
    /**
     * Compared with the version stored in the file on open; raising it, e.g. from 8 to 9, requires
     * dbMigrations to cover that step, or Room throws when opening an older file.
     */
    const val VERSION = 8

    /**
     * Builds a new database object on every call, so callers need to keep one instance; the spread
     * passes the migration array as varargs, and Room opens the file lazily on the first query.
     */
    fun create(context: Context) = Room.databaseBuilder(
      context,
      AppDatabase::class.java,
      NAME
    ).addMigrations(*dbMigrations()).build()
  }

}
