/*
 * Moves the database from version 2 to 3 by creating the comment_drafts table, one non-null text
 * per integer id; IF NOT EXISTS leaves an existing table untouched.
 */
package io.brasarel.sdk.v2.data.db

import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migrations_2_3 () : Migration(startVersion = 2, endVersion = 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Log.d("Migrations", "run migration $startVersion-$endVersion")

        // add comment drafts table
        database.execSQL(
            "CREATE TABLE IF NOT EXISTS `comment_drafts` " +
                    "(`id` INTEGER NOT NULL, `text` TEXT NOT NULL, PRIMARY KEY(`id`))")
    }

}
