package io.brasarel.sdk.v2.data.db

import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * New userRole columns are nullable, so existing rows get null without a default.
 */
class Migrations_5_6 () : Migration(startVersion = 5, endVersion = 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Log.d("Migrations", "run migration $startVersion-$endVersion")

        // modify user table: add userRole field
        database.execSQL(
            "ALTER TABLE `user` ADD COLUMN `userRole` TEXT"
        )

        // modify users table: add userRole field
        database.execSQL(
            "ALTER TABLE `users` ADD COLUMN `userRole` TEXT"
        )
    }
}
