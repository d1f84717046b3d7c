package io.brasarel.sdk.v2.data.api.user

import com.google.gson.JsonObject

import io.brasarel.sdk.model.TChannel
import io.brasarel.sdk.net.response.PagingResponse
import io.brasarel.sdk.v2.data.api.user.beans.AuthResponseImpl
import io.brasarel.sdk.v2.data.api.user.beans.AuthSetupBean
import io.brasarel.sdk.v2.data.api.user.beans.UserBeanImpl

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Endpoints relative to user and channel or organisation data
 */
interface UserService {

    /**
     * Search for a user by global id
     */
    @GET("user/{id}")
    suspend fun getUserByid(@Path("id") id: Long): UserBeanImpl

    /**
     * Search users of the organisation
     * @param query search expression
     * @param offset start search at point (optional)
     */
    @GET("organisation/users")
    suspend fun searchUsers(
        @Query("search") query: String,
        @Query("offset") offset: Int = 0
    ): PagingResponse<UserBeanImpl>

    /**
     * Update user settings and general data
     */
    @PUT("user/profile")
    suspend fun updateUserProfile(@Body body: JsonObject): UserBeanImpl

    /**
     * Load two-factor auth setup for the given email
     */
    @POST("2fa")
    @FormUrlEncoded
    suspend fun loadTFAConfig(@Field("email") email: String): AuthSetupBean

    /**
     * Register a new account using email and name
     */
    @POST("register/email")
    @FormUrlEncoded
    suspend fun signUpWithEmail(
        @Field("name") name: String,
        @Field("email") email: String
    )

    /**
     * Log in with auth token from facebook login
     */
    @POST("register/facebook")
    @FormUrlEncoded
    suspend fun signUpWithFacebook(@Field("access_token") accessToken: String): AuthResponseImpl

    /**
     * Log in with auth token from google
     */
    @POST("register/google")
    @FormUrlEncoded
    suspend fun signUpWithGoogle(@Field("access_token") accessToken: String): AuthResponseImpl

    /**
     * Log in with a magic link token
     */
    @POST("login/magic-link")
    @FormUrlEncoded
    suspend fun signUpWithMagicLink(@Field("token") token: String): AuthResponseImpl

    /**
     * Log in with email, password and one-time password
     */
    @POST("login")
    @FormUrlEncoded
    suspend fun signInWithEmail(
        @Field("email") email: String,
        @Field("pwd") pwd: String,
        @Field("otp") otp: String?
    ): AuthResponseImpl

    /**
     * Get channels the user belongs to
     */
    @GET("channels")
    suspend fun getUserChannelsOld(): List<TChannel>

    /**
     * Send the FCM token and device token to the server
     */
    @POST("fcm_token")
    @FormUrlEncoded
    suspend fun updateFcmToken(
        @Field("fcmToken") fcmToken: String,
        @Field("deviceToken") deviceToken: String
    )

    /**
     * Load own user info
     */
    @GET("me")
    suspend fun getMe(): UserBeanImpl
}
