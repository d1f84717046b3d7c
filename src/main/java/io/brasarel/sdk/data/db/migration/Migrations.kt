package io.brasarel.sdk.data.db.migration

import androidx.room.migration.Migration

/**
 * Every migration step of AppDatabase, in version order.
 */
fun dbMigrations(): Array<Migration> = arrayOf(
    Migration_1_2(),
    Migration_5_6(),
    Migration_6_7(),
    Migration_7_8()
)
