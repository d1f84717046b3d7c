/*
 * Reads the stored user token from SettingsDB, blocking the calling thread inside runBlocking
 * until the read returns; a null is passed through.
 */
package io.brasarel.sdk.v2.domain.usecases.user

import io.brasarel.sdk.v2.data.db.cache.SettingsDB

import kotlinx.coroutines.runBlocking

class GetUserToken(private val settingsDB: SettingsDB) {
    operator fun invoke(): String? = runBlocking {
        settingsDB.getUserToken()
    }
}
