/*
 * Whether a chat sits at channel or organisation level; raw matches the Gson name.
 */
package io.brasarel.sdk.data.types

import com.google.gson.annotations.SerializedName

enum class ChatLevel(val raw: String) {
    @SerializedName("channel")
    Channel("channel"),

    @SerializedName("organisation")
    Organisation("organisation"),
}
