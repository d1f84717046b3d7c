/*
 * Declares suspend access to the stored user token and user type, with checks for login, demo and
 * registered status, two of them also as LiveData.
 */
package io.brasarel.sdk.v2.data.db.cache

import androidx.lifecycle.LiveData

interface SettingsDB {
    suspend fun saveToken(token: String)
    suspend fun getUserToken(): String?

    suspend fun setUserTypeDemo()
    suspend fun setUserTypeRegistered()

    suspend fun isUserLoggedIn(): Boolean
    suspend fun isUserDemo():Boolean
    suspend fun isUserRegistered():Boolean

    suspend fun isUserDemoLiveData(): LiveData<Boolean>
    suspend fun isUserRegisteredLiveData(): LiveData<Boolean>
}
