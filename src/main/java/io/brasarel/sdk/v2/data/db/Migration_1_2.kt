/*
 * Room migration from schema 1 to 2 that creates the comments table, with reaction counts
 * flattened into reactions_* columns and the viewer's own reaction kept as nullable text.
 */
package io.brasarel.sdk.v2.data.db

import android.util.Log

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration_1_2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        Log.d("Migrations", "run migration $startVersion-$endVersion")

        // create the comments table, including its reaction columns
        database.execSQL("CREATE TABLE IF NOT EXISTS `comments` (`id` INTEGER NOT NULL, `parentId` INTEGER, `storyId` INTEGER NOT NULL, `itemId` INTEGER NOT NULL, `authorId` INTEGER NOT NULL, `hidden` INTEGER NOT NULL, `level` INTEGER NOT NULL, `replies_count` INTEGER NOT NULL, `content` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updatedAt` INTEGER, `reactions_like` INTEGER NOT NULL, `reactions_love` INTEGER NOT NULL, `reactions_haha` INTEGER NOT NULL, `reactions_wow` INTEGER NOT NULL, `reactions_sad` INTEGER NOT NULL, `reactions_angry` INTEGER NOT NULL, `reactions_own` TEXT, PRIMARY KEY(`id`))")

        // The query left-joins comments to users on authorId, so comments whose author is missing
        // from users still appear with null user columns; it renames url to bio.
        val select = "SELECT c.*, u.id as user_id, u.username, u.email, u.avatar, u.url as bio, u.phone, u.department, u.position FROM comments as c LEFT JOIN users as u on c.authorId=u.id"
        database.execSQL(select)
    }

}
