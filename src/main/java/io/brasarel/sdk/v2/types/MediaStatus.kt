/*
 * Media processing states, and any string not listed here deserializes to null under Gson.
 */
package io.brasarel.sdk.v2.types

import com.google.gson.annotations.SerializedName

enum class MediaStatus {
    @SerializedName("ok")
    Success,
    @SerializedName("error")
    Failure,
    @SerializedName("processing")
    Processing
}
