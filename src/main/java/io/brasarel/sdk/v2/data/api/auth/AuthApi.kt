/*
 * Declares Retrofit form-encoded POST calls for social and email sign-up, email login and push
 * token upload, all suspending so callers need a coroutine.
 */
package io.brasarel.sdk.v2.data.api.auth

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface AuthApi {

  @FormUrlEncoded
  @POST("register/google")
  suspend fun signUpWithGoogle(@Field("access_token") token: String): AuthResponse

  @FormUrlEncoded
  @POST("register/facebook")
  suspend fun signUpWithFacebook(@Field("access_token") token: String): AuthResponse

  @FormUrlEncoded
  @POST("register/email")
  suspend fun signUpWithEmail(@Field("name") name: String, @Field("email") email: String)

  @FormUrlEncoded
  @POST("login")
  suspend fun signInWithEmail(@Field("email") email: String, @Field("pwd") password: String): AuthResponse

  @FormUrlEncoded
  @POST("fcm_token")
  suspend fun updateFcmToken(@Field("fcmToken") fcmToken: String, @Field("deviceToken") deviceToken: String)

}
