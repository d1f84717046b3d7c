/*
 * User-search result: a count plus a data list of TUserBean entries.
 */
package io.brasarel.sdk.net.response

import com.google.gson.annotations.SerializedName

class SearchUserResponse constructor(
        @SerializedName("count")
        val count: Int,
        @SerializedName("data")
        val data: List<TUserBean>
)
