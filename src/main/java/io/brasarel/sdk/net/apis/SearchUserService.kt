/*
 * Declares two Retrofit searches over the organisation's users, one as a callback-style Call and
 * one as a coroutine Deferred.
 */
package io.brasarel.sdk.net.apis

import io.brasarel.sdk.model.Member
import io.brasarel.sdk.net.response.SearchUserResponse
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface SearchUserService {

    /**
     * Search user.
     */
    @GET("organisation/users")
    fun search(@Query("search") search: String,
                          @Query("offset") offset: Int = 0): Call<SearchUserResponse>

    @GET("organisation/users")
    fun searchAsync(@Query("search") search: String,
                    @Query("offset") offset: Int = 0): Deferred<UserListResponse>

    /**
     * Holds the count field next to the current page of members.
     */
    class UserListResponse(val count: Int,
                           val data: List<Member>)

}
