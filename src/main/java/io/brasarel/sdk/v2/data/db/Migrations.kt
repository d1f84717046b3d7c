/*
 * Ordered migration chain handed to Room's builder; of these, only Migrations_4_5 takes the
 * Context.
 */
package io.brasarel.sdk.v2.data.db

import android.content.Context

import androidx.room.migration.Migration

fun migrations(context: Context) = arrayOf<Migration>(
        Migration_1_2(), Migrations_2_3(), Migrations_3_4(), Migrations_4_5(context), Migrations_5_6(), Migrations_6_7()
)
