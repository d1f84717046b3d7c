/*
 * Answers from the settings cache whether the user is registered, blocking the calling thread
 * until the read returns.
 */
package io.brasarel.sdk.v2.domain.usecases.user

import io.brasarel.sdk.v2.data.db.cache.SettingsDB
import kotlinx.coroutines.runBlocking

class IsUserRegistered (
    private val settingsDB: SettingsDB
){
    operator fun invoke() : Boolean = runBlocking {
        settingsDB.isUserRegistered()
    }
}
