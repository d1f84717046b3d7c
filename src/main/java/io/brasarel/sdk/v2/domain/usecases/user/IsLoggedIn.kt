/*
 * Reports whether SettingsDB marks a user as logged in, blocking the calling thread inside
 * runBlocking until the answer returns.
 */
package io.brasarel.sdk.v2.domain.usecases.user

import io.brasarel.sdk.v2.data.db.cache.SettingsDB

import kotlinx.coroutines.runBlocking

class IsLoggedIn(private val settingsDB: SettingsDB) {
    operator fun invoke(): Boolean = runBlocking {
        settingsDB.isUserLoggedIn()
    }
}
