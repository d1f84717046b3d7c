package io.brasarel.sdk.net.errors

import com.google.gson.annotations.SerializedName

/**
 * Error body of a 4xx response: the server's error code and its message.
 */
class ClientError(
    @SerializedName("code") val code: String,
    @SerializedName("message") val message: String
)
