package io.brasarel.sdk.v2.data.api.user

import com.google.gson.JsonObject

import io.brasarel.sdk.model.TChannel
import io.brasarel.sdk.v2.data.entities.ITFAConfig
import io.brasarel.sdk.v2.data.entities.user.IAuthData
import io.brasarel.sdk.v2.data.entities.user.IUserData
import io.brasarel.sdk.v2.data.entities.user.IUserSettingsData

/**
 * API Endpoints relative to user and channels or organisations
 */
class UserApi(
    private val api: UserService
) {

    /**
     * Search users of the organisation
     * @param query search expression
     * @param offset passed to the query (optional)
     */
    suspend fun searchUsers(query: String, offset: Int = 0): List<IUserData> =
        api.searchUsers(query, offset).data

    /**
     * Edit user data
     */
    suspend fun updateProfile(profileJson: JsonObject): IUserData =
        api.updateUserProfile(profileJson)

    /**
     * Load two-factor auth configuration for the given email
     */
    suspend fun loadTFAConfig(email: String): ITFAConfig =
        api.loadTFAConfig(email)

    /**
     * Create a new user account
     */
    suspend fun signUpWithEmail(name: String, email: String) =
        api.signUpWithEmail(name, email)

    /**
     * Log in using FB token
     */
    suspend fun signUpWithFacebook(accessToken: String): Triple<IUserData, IAuthData, IUserSettingsData> =
        api.signUpWithFacebook(accessToken).let { Triple(it, it, it) }

    /**
     * Log in using google login token
     */
    suspend fun signUpWithGoogle(accessToken: String): Triple<IUserData, IAuthData, IUserSettingsData> =
        api.signUpWithGoogle(accessToken).let { Triple(it, it, it) }

    /**
     * Log in using magic link token
     */
    suspend fun signUpWithMagicLink(token: String): Triple<IUserData, IAuthData, IUserSettingsData> =
        api.signUpWithMagicLink(token).let { Triple(it, it, it) }

    /**
     * Log in using email and password
     */
    suspend fun signInWithEmail(email: String, pwd: String, otp: String?): Triple<IUserData, IAuthData, IUserSettingsData> =
        api.signInWithEmail(email, pwd, otp).let { Triple(it, it, it) }

    /**
     * Get user channels
     */
    suspend fun getUserChannelsOld(): List<TChannel> =
        api.getUserChannelsOld()

    /**
     * Send the FCM token and device token to the server
     */
    suspend fun updateFcmToken(fcmToken: String, deviceToken: String) =
        api.updateFcmToken(fcmToken, deviceToken)

    /**
     * Retrieve own data
     */
    suspend fun me(): IUserData =
        api.getMe()

    /**
     * Search for a user by global user id
     */
    suspend fun getUserById(id: Long): IUserData = api.getUserByid(id)
}
