package io.brasarel.sdk.data.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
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

/**
 * Room database holding every DAO; obtain instances through create so the migrations are always
 * registered.
 */
abstract class AppDatabase : RoomDatabase() {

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
     * Changing the file name opens a separate, empty database; existing data stays in the old
     * file.
     */
    const val NAME = "test_app.db"
    /**
     * Bump whenever an entity's schema changes, and add a migration for the new step.
     */
    const val VERSION = 8

    /**
     * Migrations come from dbMigrations; an upgrade path not covered there makes Room throw when
     * the database is opened.
     */
    fun create(context: Context) = Room.databaseBuilder(
      context,
      AppDatabase::class.java,
      NAME
    ).addMigrations(*dbMigrations()).build()
  }

}
