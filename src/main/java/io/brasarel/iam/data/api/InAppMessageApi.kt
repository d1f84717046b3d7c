/*
 * Retrofit endpoints that fetch the pending in-app message, which may be null, and mark a message
 * complete by its id.
 */
package io.brasarel.iam.data.api

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface InAppMessageApi {
    @GET("in-app-messages")
    suspend fun getIncompleteInAppMessage(): InAppMessageBean?

    @POST("in-app-messages/{id}")
    suspend fun setImAppMessageComplete(@Path("id") id: Long)
}
