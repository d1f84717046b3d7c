/*
 * Upgrades the database from schema version 1 to 2 by adding five image columns to channels; none
 * has NOT NULL or a default, so existing rows hold NULL in each.
 */
package io.brasarel.sdk.data.db.migration

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class Migration_1_2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE `channels` ADD `image_rightholder` TEXT")
        database.execSQL("ALTER TABLE `channels` ADD `image_width` INTEGER")
        database.execSQL("ALTER TABLE `channels` ADD `image_height` INTEGER")
        database.execSQL("ALTER TABLE `channels` ADD `image_url` TEXT")
        database.execSQL("ALTER TABLE `channels` ADD `image_thumb` TEXT")
    }
}
