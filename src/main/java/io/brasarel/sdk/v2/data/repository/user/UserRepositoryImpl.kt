/*
 * Implements the user repository on top of a remote user API, a media API for avatar uploads, a
 * local user cache and a settings store. Reads of the current user try the cache first and fall
 * back to the network, writing the fetched record back. Sign-in and sign-up calls that return a
 * user and auth pair store both the user and its token. The settings-backed methods simply pass
 * through to the store.
 */
package io.brasarel.sdk.v2.data.repository.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import io.brasarel.sdk.BG
import io.brasarel.sdk.model.TChannel
import io.brasarel.sdk.pretty
import io.brasarel.sdk.printToLog
import io.brasarel.sdk.v2.data.api.user.UserApi
import io.brasarel.sdk.v2.data.db.AppDatabase
import io.brasarel.sdk.v2.data.db.cache.SettingsDB
import io.brasarel.sdk.v2.data.db.cache.UserCache
import io.brasarel.sdk.v2.data.repository.media.MediaApi
import io.brasarel.sdk.v2.domain.entities.ProfileUpdateEntity
import io.brasarel.sdk.v2.domain.entities.TFAConfigEntity
import io.brasarel.sdk.v2.domain.entities.UserEntity
import io.brasarel.sdk.v2.domain.repos.UserRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class UserRepositoryImpl(
    private val userApi: UserApi,
    private val mediaApi: MediaApi,
    private val userDB: UserCache,
    private val settingsDB: SettingsDB
) : UserRepository {

    /**
     * Clears only when the cache is an AppDatabase; any other UserCache implementation keeps its
     * data.
     */
    override suspend fun clear() {
        (userDB as? AppDatabase)?.clearAllTables()
    }

    override suspend fun getMe(): UserEntity {
        // The API is called only when no user is cached, and its result is saved so the next call
        // is served locally; a cached user is returned without refreshing.
        val data = userDB.getCurrentUser() ?: userApi.me().also {
            userDB.saveCurrentUser(it)
        }
        return UserEntity(data)
    }

    override fun getMeLiveData(refresh: Boolean): LiveData<UserEntity?> {
        // The refresh runs in the background and is not awaited; the returned LiveData observes
        // the cache, so it emits the fresh user only after this save completes.
        if (refresh) BG.launch {
            userDB.saveCurrentUser(userApi.me())
        }
        // An empty cache maps to null, so observers receive null when no user is stored.
        return userDB.getCurrentUserLiveData().map { data ->
            data?.let { UserEntity(it) }
        }
    }

    override suspend fun getUserChannelsOld(): List<TChannel> {
        return userApi.getUserChannelsOld()
    }

    override suspend fun getUserToken(): String? {
        return settingsDB.getUserToken()
    }

    override suspend fun isDemoUser(): Boolean {
        return settingsDB.isUserDemo()
    }

    override suspend fun isLoggedIn(): Boolean {
        return settingsDB.isUserLoggedIn()
    }

    override suspend fun isRegistered(): Boolean {
        return settingsDB.isUserRegistered()
    }

    override suspend fun loadAuthSetup(setup: String): TFAConfigEntity {
        val config = userApi.loadTFAConfig(setup)
        return TFAConfigEntity(config)
    }

    override suspend fun saveToken(token: String) {
        settingsDB.saveToken(token)
    }

    override suspend fun setUserTypeDemo() {
        settingsDB.setUserTypeDemo()
    }

    override suspend fun setUserTypeRegistered() {
        settingsDB.setUserTypeRegistered()
    }

    override suspend fun signInWithEmail(
        email: String,
        password: String,
        code: String?
    ): UserEntity {
        // The same save-user-then-save-token sequence repeats in the Facebook, Google and
        // magic-link sign-ups.
        val (data, auth) = userApi.signInWithEmail(email, password, code)
        userDB.saveCurrentUser(data)
        settingsDB.saveToken(auth.token)
        return UserEntity(data)
    }

    /**
     * Unlike the other sign-up methods, nothing is stored locally here, so no user or token is
     * cached by this call.
     */
    override suspend fun signUpWithEmail(email: String, password: String) {
        userApi.signUpWithEmail(email, password)
    }

    override suspend fun signUpWithFacebook(token: String): UserEntity {
        val (data, auth) = userApi.signUpWithFacebook(token)
        userDB.saveCurrentUser(data)
        settingsDB.saveToken(auth.token)
        return UserEntity(data)
    }

    override suspend fun signUpWithGoogle(token: String): UserEntity {
        val (data, auth) = userApi.signUpWithGoogle(token)
        userDB.saveCurrentUser(data)
        settingsDB.saveToken(auth.token)
        return UserEntity(data)
    }

    override suspend fun signUpWithMagicLink(link: String): UserEntity {
        val (data, auth) = userApi.signUpWithMagicLink(link)
        userDB.saveCurrentUser(data)
        settingsDB.saveToken(auth.token)
        return UserEntity(data)
    }

    override suspend fun updateFcmToken(token: String, fcmToken: String) {
        userApi.updateFcmToken(token, fcmToken)
    }

    override suspend fun updateProfile(entity: ProfileUpdateEntity): UserEntity {
        // An upload happens only when an avatar is set, followed by a fixed 2500 ms pause; without
        // one, a null id is passed to toBody.
        val userAvatarId = entity.userAvatar?.let { mediaApi.uploadImage(it).also { delay(2500) } }
        val body = entity.toBody(userAvatarId)
        val data = userApi.updateProfile(body)
        // Saving the server's response updates the cache, so getMeLiveData observers receive the
        // edited profile.
        userDB.saveCurrentUser(data)
        data.pretty().printToLog("updateProfile")
        return UserEntity(data)
    }
}
