/*
 * Chat access types; each raw value equals its Gson name, for example PublicRead travels as
 * publicRead.
 */
package io.brasarel.sdk.data.types

import com.google.gson.annotations.SerializedName

enum class ChatAccessType(val raw: String) {
    @SerializedName("private")
    Private("private"),

    @SerializedName("publicRead")
    PublicRead("publicRead"),

    @SerializedName("publicWrite")
    PublicWrite("publicWrite"),
}
