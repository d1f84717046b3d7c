package io.brasarel.sdk.v2.data.db

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The user database's last step (Migrations_6_7), run by AppDatabase.create as the app opens it:
// Room checks the upgraded tables against the entities.
@RunWith(RobolectricTestRunner::class)
class UserDbMigrationsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun upgradeFrom6AddsPersonalityToUserTables() {
        // The file is deleted first so a leftover from an earlier run cannot start at another
        // version.
        app.deleteDatabase("app_database.db")
        AppDatabase.create(app).apply { openHelper.writableDatabase; close() }
        FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration.builder(app).name("app_database.db").callback(object : SupportSQLiteOpenHelper.Callback(7) {
                override fun onCreate(db: SupportSQLiteDatabase) {}
                override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {}
            }).build()).use {
            it.writableDatabase.run {
                // The version is set last; the next AppDatabase.create reads it and migrates up
                // from 6.
                execSQL("ALTER TABLE `user` DROP COLUMN `personality`")
                execSQL("ALTER TABLE `users` DROP COLUMN `personality`")
                version = 6
            }
        }
        val db = AppDatabase.create(app)
        // Index 1 of each table_info row is the column name. generateSequence stops at the first
        // null, which comes after the last row.
        val columns = db.openHelper.writableDatabase.query("PRAGMA table_info(`users`)").use { c ->
            generateSequence { if (c.moveToNext()) c.getString(1) else null }.toList()
        }
        assertTrue("personality" in columns)
        db.close()
    }
}
