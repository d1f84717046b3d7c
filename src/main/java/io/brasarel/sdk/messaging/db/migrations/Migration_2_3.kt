package io.brasarel.sdk.messaging.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Adds read_receipts, which the view_messages of version 3 joins on: one row per chat and side,
 * self=1 for the current user and self=0 for the other side.
 */
internal class Migration_2_3 : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The key (chatId, self) allows at most two rows per chat. IF NOT EXISTS keeps the step
        // from failing when the table is already there.
        database.execSQL("CREATE TABLE IF NOT EXISTS `read_receipts` (`chatId` INTEGER NOT NULL, `messageId` INTEGER NOT NULL, `self` INTEGER NOT NULL, PRIMARY KEY(`chatId`, `self`))");
    }
}
