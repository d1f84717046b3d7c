/*
 * Gson-mapped count for each reaction kind, each 0 by default.
 */
package io.brasarel.sdk.v2.models.posts

import com.google.gson.annotations.SerializedName

class ReactionsResponse {
    @SerializedName("angry")
    var angry: Int = 0
    @SerializedName("haha")
    var haha: Int = 0
    @SerializedName("like")
    var like: Int = 0
    @SerializedName("love")
    var love: Int = 0
    @SerializedName("sad")
    var sad: Int = 0
    @SerializedName("wow")
    var wow: Int = 0
    /**
     * Reads the key myReaction into the same type nested one level; it is null when the key is
     * absent.
     */
    @SerializedName("myReaction")
    var own: ReactionsResponse? = null
}
