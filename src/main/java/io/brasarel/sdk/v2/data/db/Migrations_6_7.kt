/*
 * Moves the database from version 6 to 7 by adding a nullable personality column to both user and
 * users, leaving NULL in existing rows.
 */
package io.brasarel.sdk.v2.data.db

import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migrations_6_7 () : Migration(startVersion = 6, endVersion = 7) {
    /**
     * ADD COLUMN requires that personality not exist yet.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        Log.d("Migrations", "run migration $startVersion-$endVersion")

        // modify user table: add personality field
        database.execSQL(
            "ALTER TABLE `user` ADD COLUMN `personality` TEXT"
        )

        // modify users table: add personality field
        database.execSQL(
            "ALTER TABLE `users` ADD COLUMN `personality` TEXT"
        )
    }
}
