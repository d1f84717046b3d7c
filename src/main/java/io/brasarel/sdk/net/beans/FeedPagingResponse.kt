/*
 * Wraps a list of feed items with a count that is read separately, not computed from data.
 */
package io.brasarel.sdk.net.beans

import com.google.gson.annotations.SerializedName
import io.brasarel.sdk.model.TItem

class FeedPagingResponse(
    @SerializedName("count") val count: Int,
    @SerializedName("data") val data: List<TItem>)
