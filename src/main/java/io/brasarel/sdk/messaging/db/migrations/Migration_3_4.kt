package io.brasarel.sdk.messaging.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

internal class Migration_3_4 : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // The view must be dropped before being recreated with the same name.
        database.execSQL("DROP VIEW `view_messages`");
        database.execSQL(
            "\nCREATE VIEW `view_messages` AS select\n" +
                    "messages.*,\n" +
                    "users.name,\n" +
                    "users.email,\n" +
                    "users.avatar,\n" +
                    "ifnull((messages.messageId<=rr1.messageId),0) as isRead,\n" +
                    "ifnull((messages.messageId<=rr2.messageId),0) as isSeen,\n" +
                    "messages.authorId=user_data.userId as self\n" +
                    "from messages\n" +
                    "left join users on messages.authorId=users.id\n" +
                    "left join read_receipts rr1 on messages.chatId=rr1.chatId and rr1.self=1\n" +
                    "left join read_receipts rr2 on messages.chatId=rr2.chatId and rr2.self=0\n" +
                    "join user_data\n" +
                    "ORDER BY messages.messageId DESC\n"
        );
    }
}
