/*
 * Moves the database from version 3 to 4 by adding comments_view, which pairs each comment with
 * its author's row from users.
 */
package io.brasarel.sdk.v2.data.db

import android.util.Log
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migrations_3_4 () : Migration(startVersion = 3, endVersion = 4) {
    /**
     * The LEFT JOIN keeps comments whose authorId matches no user, with NULL user columns;
     * users.url appears as bio; plain CREATE VIEW requires that the view not exist yet.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
        Log.d("Migrations", "run migration $startVersion-$endVersion")


        // view for comments
        database.execSQL(
            "CREATE VIEW `comments_view` AS SELECT c.*, u.id as user_id, " +
                    "u.username, " +
                    "u.email, " +
                    "u.avatar, " +
                    "u.url as bio, " +
                    "u.phone, " +
                    "u.department, " +
                    "u.position " +
                    "FROM comments as c " +
                    "LEFT JOIN users as u on c.authorId=u.id"

        )
    }

}
