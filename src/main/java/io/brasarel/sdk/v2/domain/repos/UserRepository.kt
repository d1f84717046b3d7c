package io.brasarel.sdk.v2.domain.repos

import androidx.lifecycle.LiveData
import io.brasarel.sdk.model.TChannel
import io.brasarel.sdk.v2.domain.entities.ProfileUpdateEntity
import io.brasarel.sdk.v2.domain.entities.TFAConfigEntity
import io.brasarel.sdk.v2.domain.entities.UserEntity

interface UserRepository {

    suspend fun isLoggedIn(): Boolean

    suspend fun isRegistered(): Boolean

    suspend fun isDemoUser(): Boolean

    suspend fun setUserTypeDemo()

    suspend fun setUserTypeRegistered()

    /**
     * Null when no token has been saved.
     */
    suspend fun getUserToken(): String?
    suspend fun saveToken(token: String)

    /**
     * Returns LiveData, so the caller observes updates instead of getting a single value.
     */
    fun getMeLiveData(forceUpdate: Boolean): LiveData<UserEntity?>
    /**
     * The cached user, or the user loaded from the API when none is cached.
     */
    suspend fun getMe(): UserEntity

    suspend fun loadAuthSetup(code: String): TFAConfigEntity

    /**
     * The code is a second factor that goes with loadAuthSetup.
     */
    suspend fun signInWithEmail(email: String, password: String, code: String?): UserEntity
    suspend fun signUpWithEmail(email: String, password: String)
    suspend fun signUpWithMagicLink(link: String): UserEntity

    suspend fun signUpWithGoogle(token: String): UserEntity
    suspend fun signUpWithFacebook(token: String): UserEntity

    suspend fun updateProfile(data: ProfileUpdateEntity): UserEntity

    /**
     * Sends the FCM token and the device token; callers skip the call when either is missing.
     */
    suspend fun updateFcmToken(channelId: String, token: String)

    // cache
    suspend fun clear()

    suspend fun getUserChannelsOld(): List<TChannel>

}
