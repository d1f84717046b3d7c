/*
 * Keeps the AppDatabase passed at construction as a private field.
 */
package io.brasarel.messaging.data.repo

import io.brasarel.sdk.data.db.AppDatabase

internal class MessagesRepositoryImpl(
    private val db: AppDatabase
)
