/*
 * Generic page envelope read from JSON: count and limit, plus the data list of T items.
 */
package io.brasarel.sdk.net.response

import com.google.gson.annotations.SerializedName

class PagingResponse<T> constructor(
        @SerializedName("count")
        val count: Int,
        @SerializedName("limit")
        val limit: Int,
        @SerializedName("data")
        val data: List<T>)
