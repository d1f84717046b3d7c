/*
 * Moves the database from version 4 to 5. It rebuilds user and users with username renamed to
 * name, url to bio, and new link and location columns, recreates comments_view over the new users
 * columns, and adds a name/value settings table. It then copies a logged-in user from the old
 * shared preferences into both user tables and settings. OldUserStorage reads those preferences,
 * and migrate checks isLoggedIn and binds the fields as arguments. Order matters: each old table
 * is renamed, its replacement created, filled from it, then dropped.
 */
package io.brasarel.sdk.v2.data.db

import android.content.Context
import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Holds the Context only so migrate can open the old shared preferences.
 */
class Migrations_4_5 (val context: Context) : Migration(startVersion = 4, endVersion = 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Log.d("Migrations", "run migration $startVersion-$endVersion")

        // modify user table: change 'username' to 'name' and add new values
        database.execSQL(
            "ALTER TABLE `user` RENAME TO 'user_old'"
        )
        // The new schema; only the eight columns copied below get values, so the link and location
        // columns start as NULL.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `user` " +
                    "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`email` TEXT NOT NULL, " +
                    "`avatar` TEXT, " +
                    "`bio` TEXT, " +
                    "`phone` TEXT, " +
                    "`department` TEXT, " +
                    "`position` TEXT, " +
                    "`links_facebook` TEXT, " +
                    "`links_instagram` TEXT, " +
                    "`links_youtube` TEXT, " +
                    "`links_tiktok` TEXT, " +
                    "`links_twitter` TEXT, " +
                    "`links_snapchat` TEXT, " +
                    "`location_text` TEXT, " +
                    "`location_country` TEXT, " +
                    "`location_state` TEXT, " +
                    "`location_city` TEXT" +
                ")"
        )
        // Copies every old row, keeping ids and mapping username to name and url to bio.
        database.execSQL(
            "INSERT INTO `user` " +
                    "(id,name,email,avatar,bio,phone,department,position) " +
                    "SELECT id,username,email,avatar,url,phone,department,position " +
                    "FROM `user_old`"
        )
        // Dropped only after the copy above, which reads from it.
        database.execSQL(
            "DROP TABLE `user_old`"
        )

        // modify users table: change 'username' to 'name' and add new values
        database.execSQL(
            "ALTER TABLE `users` RENAME TO 'users_old'"
        )
        // Same rebuild as user, applied to the users table.
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `users` " +
                    "(`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`email` TEXT NOT NULL, " +
                    "`avatar` TEXT, " +
                    "`bio` TEXT, " +
                    "`phone` TEXT, " +
                    "`department` TEXT, " +
                    "`position` TEXT, " +
                    "`links_facebook` TEXT, " +
                    "`links_instagram` TEXT, " +
                    "`links_youtube` TEXT, " +
                    "`links_tiktok` TEXT, " +
                    "`links_twitter` TEXT, " +
                    "`links_snapchat` TEXT, " +
                    "`location_text` TEXT, " +
                    "`location_country` TEXT, " +
                    "`location_state` TEXT, " +
                    "`location_city` TEXT" +
                ")"
        )
        // Ids are kept because comments_view matches comments.authorId against users.id.
        database.execSQL(
            "INSERT INTO `users` " +
                    "(id,name,email,avatar,bio,phone,department,position) " +
                    "SELECT id,username,email,avatar,url,phone,department,position " +
                    "FROM `users_old`"
        )
        database.execSQL(
            "DROP TABLE `users_old`"
        )

        // modify comments view: change 'username' to 'name'
        database.execSQL(
            "DROP VIEW `comments_view`"
        )
        // Rebuilt after users so the view reads the new name and bio columns; rows from it now
        // carry name where they carried username.
        database.execSQL(
            "CREATE VIEW `comments_view` AS SELECT c.*, u.id as user_id, " +
                    "u.name, " +
                    "u.email, " +
                    "u.avatar, " +
                    "u.bio as bio, " +
                    "u.phone, " +
                    "u.department, " +
                    "u.position " +
                    "FROM comments as c " +
                    "LEFT JOIN users as u on c.authorId=u.id"
        )

        // create app settings table
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `settings` " +
                    "(`name` TEXT NOT NULL, " +
                    "`value` TEXT NOT NULL, " +
                    "PRIMARY KEY(`name`)" +
                    ")")

        // transfer user and settings data from local storage
        // user from shared preferences
        OldUserStorage(context).let {
            // True only when a user id was stored; otherwise nothing is copied and settings stays
            // empty.
            if (it.isLoggedIn) {

                // Values follow the column order of both INSERTs, so website lands in bio. INSERT
                // OR REPLACE overwrites any row copied above with the same id.
                val arr = arrayOf(it.userId,
                    it.userName,
                    it.userEmail,
                    it.userAvatar,
                    it.userWebsite,
                    it.userPhone,
                    it.userDepartment,
                    it.userPosition)

                // insert user data in `user` table
                database.execSQL(
                    "INSERT OR REPLACE INTO `user` (id,name,email,avatar,bio,phone,department,position) " +
                                        "VALUES(?,?,?,?,?,?,?,?)",
                    arr
                )
                // insert user data in `users` table
                database.execSQL(
                    "INSERT OR REPLACE INTO `users` (id,name,email,avatar,bio,phone,department,position) " +
                            "VALUES(?,?,?,?,?,?,?,?)",
                    arr
                )

                // The token row is written only when a token was stored.
                it.token?.let { token ->
                    // insert user token in settings
                    database.execSQL(
                        "INSERT OR REPLACE INTO settings (name,value) VALUES " +
                                "('token',?)",
                        arrayOf(token)
                    )
                }

                // Exactly one user_type row is written: demo when the flag is set, registered
                // otherwise, including when the flag is missing.
                if (it.isDemo) {
                    // insert `user_type` setting in settings
                    database.execSQL(
                        "INSERT OR REPLACE INTO settings(name,value) " +
                                "VALUES ('user_type','demo')"
                    )
                } else {
                    // insert `user_type` setting in settings
                    database.execSQL(
                        "INSERT OR REPLACE INTO settings(name,value) " +
                                "VALUES ('user_type','registered')"
                    )
                }
            }
        }
    }

    /**
     * Reads the pre-migration values once at construction from the "brasarel" preferences file.
     */
    class OldUserStorage(val context: Context) {
        /**
         * Properties initialize in declaration order, so prefs must come before the reads that use
         * it.
         */
        private val prefs = context.getSharedPreferences("brasarel", Context.MODE_PRIVATE)

        // user
        val userId = prefs.getLong("mUser.id", -1L)
        /**
         * Empty-string defaults give the NOT NULL name and email columns a value when a key is
         * missing.
         */
        val userName = prefs.getString("mUser.name", "")
        val userEmail = prefs.getString("mUser.email", "")
        /**
         * Optional fields default to null, which binds as SQL NULL.
         */
        val userAvatar = prefs.getString("mUser.avatar", null)
        val userWebsite = prefs.getString("mUser.website", null)
        val userPhone = prefs.getString("mUser.phone", null)
        val userDepartment = prefs.getString("mUser.department", null)
        val userPosition = prefs.getString("mUser.position", null)

        // token
        val token = prefs.getString("storage.token", null)

        /**
         * A missing flag reads as false, which migrate stores as a registered user.
         */
        val isDemo =  prefs.getBoolean("storage.demo", false)

        /**
         * -1 is the getLong default above, so any stored id other than -1 counts as logged in.
         */
        val isLoggedIn: Boolean = userId != -1L
    }

}
