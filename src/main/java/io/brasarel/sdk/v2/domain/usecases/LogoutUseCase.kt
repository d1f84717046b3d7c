/*
 * Suspending logout step that clears every table of the app database.
 */
package io.brasarel.sdk.v2.domain.usecases

import android.content.Context
import io.brasarel.sdk.v2.data.db.AppDatabase

class LogoutUseCase(
    private val context: Context,
    private val db: AppDatabase,
) {

    suspend operator fun invoke() {
        db.clearAllTables()
    }

}
