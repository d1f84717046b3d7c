/*
 * Retrofit POSTs to me/deactivate and parses the reply into UserDeactivateResult.
 */
package io.brasarel.profile.data.api

import retrofit2.http.POST

interface UserProfileApi {
    @POST("me/deactivate")
    suspend fun deactivateAccount(): UserDeactivateResult
}
