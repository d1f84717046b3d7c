/*
 * Declares Retrofit endpoints for two-factor data, login, FCM token updates, the current user,
 * organisation data, logout, channels and remote configuration. Login-related calls send
 * form-encoded fields. Most calls return Deferred, while updateFcmToken and getRemoteConfiguration
 * are suspend functions. Three methods GET the same organisation path, but each maps the reply to
 * its own type and calling style.
 */
package io.brasarel.sdk.net.apis

import io.brasarel.sdk.model.Config
import io.brasarel.sdk.model.TAuthData
import io.brasarel.sdk.model.TChannel
import io.brasarel.sdk.model.TOrganisation
import io.brasarel.sdk.model.TUser
import kotlinx.coroutines.Deferred
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface UserService {

    /**
     * Sends only the email form field and maps the reply to TAuthData.
     */
    @FormUrlEncoded
    @POST("2fa")
    fun loadAuthData(@Field("email") email: String): Deferred<TAuthData>

    /**
     * All four fields are non-null Strings and are sent together in one form-encoded body.
     */
    @FormUrlEncoded
    @POST("login")
    fun loginAsync(
            @Field("email") email: String,
            @Field("pwd") pwd: String,
            @Field("fcmToken") fcmToken: String,
            @Field("otp") otp: String
    ): Deferred<TUser>

    /**
     * Declared without a return type, so the reply body is discarded and the call suspends until
     * the request finishes.
     */
    @FormUrlEncoded
    @POST("fcm_token")
    suspend fun updateFcmToken(@Field("fcmToken") fcmToken: String, @Field("deviceToken") deviceToken: String)

    ///////////////////////////////////////////////////////////////

    @GET("me")
    fun getMe(): Deferred<TUser>

    /**
     * Uses the same path and result type as getOrganizationAsync.
     */
    @GET("organisation")
    fun getOrganization(): Deferred<TOrganisation>

    ///////////////////////////////////////////////////////////////

    @FormUrlEncoded
    @POST("logout")
    fun logoutAsync(@Field("fcmToken") fcmToken: String, @Field("deviceToken") deviceToken: String): Deferred<Unit>

    ///////////////////////////////////////////////////////////////

    @GET("organisation")
    fun getOrganizationAsync(): Deferred<TOrganisation>

    /**
     * Sends the token explicitly in the x-brasarel-token header for this request only.
     */
    @GET("channels")
    fun getChannelsAsync(@Header("x-brasarel-token") token: String): Deferred<List<TChannel>>

    /**
     * Reads the organisation path again but parses the body as Config and suspends instead of
     * returning a Deferred.
     */
    @GET("organisation")
    suspend fun getRemoteConfiguration(): Config

}
