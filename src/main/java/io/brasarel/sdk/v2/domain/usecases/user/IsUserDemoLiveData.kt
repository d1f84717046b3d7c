/*
 * Gets the demo-user state as LiveData from SettingsDB; runBlocking only waits for the LiveData
 * object itself, and later values reach its observers.
 */
package io.brasarel.sdk.v2.domain.usecases.user

import androidx.lifecycle.LiveData

import io.brasarel.sdk.v2.data.db.cache.SettingsDB

import kotlinx.coroutines.runBlocking

class IsUserDemoLiveData(private val settingsDB: SettingsDB) {
    operator fun invoke(): LiveData<Boolean> = runBlocking {
        settingsDB.isUserDemoLiveData()
    }
}
