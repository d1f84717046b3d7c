package io.brasarel.sdk.messaging.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Added columns are nullable, so existing chats get null for all four.
 */
internal class Migration_6_7 : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
        database.execSQL("ALTER TABLE chats ADD COLUMN `image_width` INTEGER");
        database.execSQL("ALTER TABLE chats ADD COLUMN `image_height` INTEGER");
        database.execSQL("ALTER TABLE chats ADD COLUMN `image_thumb` TEXT");
        database.execSQL("ALTER TABLE chats ADD COLUMN `image_url` TEXT");
    }
}
