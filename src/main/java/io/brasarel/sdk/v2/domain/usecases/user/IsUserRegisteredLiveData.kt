/*
 * Gets the registration state as LiveData from the settings cache; runBlocking holds the caller
 * only until that LiveData object is returned.
 */
package io.brasarel.sdk.v2.domain.usecases.user

import androidx.lifecycle.LiveData
import io.brasarel.sdk.v2.data.db.cache.SettingsDB
import kotlinx.coroutines.runBlocking

class IsUserRegisteredLiveData (
    private val settingsDB: SettingsDB
){
    operator fun invoke() : LiveData<Boolean> = runBlocking {
        settingsDB.isUserRegisteredLiveData()
    }
}
