/*
 * Builds old-version chat database files and opens them through Room to check the migrations. A
 * file is first created at the current version by Room. A plain SQLite helper then opens it to
 * drop or rebuild objects and set user_version back. Opening the file again through open makes
 * Room run dbMigrations from that version upward and validate the result. Each test asserts either
 * on the migrated data or on Room refusing the file. All tests share one file name, and fileAt
 * deletes it first, so no test depends on another's leftovers.
 */
package io.brasarel.sdk.data.db.migration

import androidx.room.Room
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import io.brasarel.sdk.data.db.AppDatabase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The chat database's migrations (dbMigrations), run by Room on a file whose user_version is older
// than AppDatabase.VERSION; Room then checks each table and view against the schema it expects.
@RunWith(RobolectricTestRunner::class)
class ChatDbMigrationsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val name = "migrations.db"

    /**
     * No destructive fallback is set. If dbMigrations lacks a path from the file's version, Room
     * throws instead of recreating the file.
     */
    private fun open() = Room.databaseBuilder(app, AppDatabase::class.java, name)
        .addMigrations(*dbMigrations()).allowMainThreadQueries().build()

    /** The file opened without Room, at the version it already has. */
    private fun raw(version: Int) = FrameworkSQLiteOpenHelperFactory().create(
        SupportSQLiteOpenHelper.Configuration.builder(app).name(name).callback(object : SupportSQLiteOpenHelper.Callback(version) {
            // Empty callbacks mean opening never creates or upgrades anything. The test's own
            // statements are the only changes made to the file.
            override fun onCreate(db: SupportSQLiteDatabase) {}
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
        }).build())

    /** A current database file, turned back to [version] by [downgrade]. */
    private fun fileAt(version: Int, downgrade: (SupportSQLiteDatabase) -> Unit) {
        // Room creates the file at the current version, so every object starts with the schema
        // Room expects. downgrade edits it, and the version is written last because Room reads it
        // on the next open.
        app.deleteDatabase(name)
        // Touching writableDatabase makes Room actually create the file before it is closed.
        open().apply { openHelper.writableDatabase; close() }
        raw(AppDatabase.VERSION).use { downgrade(it.writableDatabase); it.writableDatabase.version = version }
    }

    /**
     * Reads c_unread for one chat from the chats_preview view and returns null when the value is
     * null. A row for chatId must exist, since the result of moveToFirst is not checked.
     */
    private fun unread(db: AppDatabase, chatId: Long): Long? =
        db.openHelper.readableDatabase.query("SELECT c_unread FROM chats_preview WHERE c_id = $chatId").use {
            it.moveToFirst(); if (it.isNull(0)) null else it.getLong(0)
        }

    /**
     * Seeds chat 5 with messages 1 and 2 by author 20 and marks message 2 as deleted. A view that
     * skips deleted messages therefore reads 1, and one that counts them reads 2.
     */
    private fun SupportSQLiteDatabase.addChatWithUnreadMessages() {
        execSQL("INSERT INTO chat_user_info VALUES (1, 10, 'Me', NULL)")
        execSQL("INSERT INTO chats (id, name, type, access_type, permissions, created, updated, receive_push, users_count) " +
                "VALUES (5, 'Chat', 'group', 'public', '[]', 0, 0, 1, 2)")
        for (id in 1..2) execSQL("INSERT INTO message (id, chatId, type, created, text, author_id, author_name) " +
                "VALUES ($id, 5, 'message', 0, 'hi', 20, 'Bob')")
        execSQL("INSERT INTO deleted_messages VALUES (2)")
    }

    @Test
    fun upgradeFrom7StopsCountingDeletedMessagesAsUnread() {
        // Migration_6_7 builds the view that version 7 had.
        fileAt(7) { Migration_6_7().migrate(it); it.addChatWithUnreadMessages() }
        // Before the upgrade, the version 7 view counts both messages and reads 2, including the
        // deleted one.
        raw(7).use { assertEquals(2L, it.readableDatabase.query("SELECT c_unread FROM chats_preview").use { c -> c.moveToFirst(); c.getLong(0) }) }
        // Opening through Room runs the migrations from 7. The same rows then read 1, because the
        // deleted message is no longer counted.
        open().let { db ->
            assertEquals(1L, unread(db, 5))
            db.close()
        }
    }

    @Test
    fun upgradeFrom5CreatesTheChatTablesAndViewsRoomExpects() {
        // Dropping every chat view and table leaves a version 5 file without them. The migrations
        // from 5 must create all of them in the form Room validates.
        fileAt(5) { db ->
            listOf("chats_preview", "chat_members_view", "messages_view").forEach { db.execSQL("DROP VIEW IF EXISTS $it") }
            listOf("message", "chats", "items", "members", "read_receipts", "chat_user_info", "chat_to_member",
                "message_actions", "deleted_messages").forEach { db.execSQL("DROP TABLE IF EXISTS $it") }
        }
        // Seeding only after the upgrade and reading 1 shows that the view the migrations created
        // skips deleted messages.
        open().let { db ->
            db.openHelper.writableDatabase.addChatWithUnreadMessages()
            assertEquals(1L, unread(db, 5))
            db.close()
        }
    }

    @Test
    fun migration1To2AddsNullableChannelImageColumnsAndAGapInThePathIsRefused() {
        // channels is rebuilt with only id and name, and Migration_1_2 is then applied by hand.
        // The five image columns it adds all read null on the existing News row.
        fileAt(2) { db ->
            db.execSQL("DROP TABLE channels")
            db.execSQL("CREATE TABLE channels (id INTEGER NOT NULL PRIMARY KEY, name TEXT)")
            db.execSQL("INSERT INTO channels VALUES (1, 'News')")
            Migration_1_2().migrate(db)
            db.query("SELECT image_url, image_thumb, image_width, image_height, image_rightholder FROM channels").use {
                it.moveToFirst()
                for (i in 0 until 5) assertNull(it.getString(i))
            }
        }
        // No migration leads from 2 to 5: Room refuses to open the file rather than losing its data.
        assertThrows(IllegalStateException::class.java) { open().openHelper.writableDatabase }
    }
}
