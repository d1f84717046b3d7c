/*
 * Maps the JSON status strings of a media entry onto success, processing and failure states.
 */
package io.brasarel.sdk.model

import com.google.gson.annotations.SerializedName

enum class MediaStatus {

    @SerializedName("ok")
    Success,

    @SerializedName("processing")
    Processing,

    @SerializedName("error")
    Failure
}
