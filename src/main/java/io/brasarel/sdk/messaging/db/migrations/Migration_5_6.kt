package io.brasarel.sdk.messaging.db.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Keeps the chain from 1 to 7 unbroken. The source holds no record of what changed from version 5
 * to 6, so this step leaves the schema as it is.
 */
internal class Migration_5_6 : Migration(5, 6) {
    /**
     * Left empty. It only gives Room a path from version 5 to 6.
     */
    override fun migrate(database: SupportSQLiteDatabase) {
    }
}
