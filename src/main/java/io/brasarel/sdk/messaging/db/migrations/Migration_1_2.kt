package io.brasarel.sdk.messaging.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Drops the attachments table, so attachment rows saved before version 2 are lost and must be
 * fetched again.
 */
internal class Migration_1_2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // INTEGER - Long
        // TEXT - String
        database.execSQL("DROP TABLE IF EXISTS `attachments`");
        // Primary key is (id, chatId, messageId), so one attachment id may appear once per
        // message.
        database.execSQL("CREATE TABLE IF NOT EXISTS `attachments` (`id` INTEGER NOT NULL, `chatId` INTEGER NOT NULL, `messageId` INTEGER NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `headline` TEXT NOT NULL, `text` TEXT NOT NULL, `source` TEXT, `url` TEXT, `created` INTEGER NOT NULL, `updated` INTEGER NOT NULL, `postedTime` INTEGER NOT NULL, `imageid` INTEGER, `imagecopyright` INTEGER, `imagerightholder` TEXT, `imagewith` INTEGER, `imageheight` INTEGER, `imageurl` TEXT, `imagethumb` TEXT, `imagestatus` TEXT, `videoid` INTEGER, `videocopyright` INTEGER, `videorightholder` TEXT, `videowith` INTEGER, `videoheight` INTEGER, `videourl` TEXT, `videothumb` TEXT, `videostatus` TEXT, `avatarid` INTEGER, `avatarcopyright` INTEGER, `avatarrightholder` TEXT, `avatarwith` INTEGER, `avatarheight` INTEGER, `avatarurl` TEXT, `avatarthumb` TEXT, `avatarstatus` TEXT, `avatarperson` TEXT, `avatarhandle` TEXT, `avatarquote` TEXT, `avatarsource` TEXT, `avatarcreated` INTEGER, PRIMARY KEY(`id`, `chatId`, `messageId`))");
    }
}
