/*
 * Chat kinds; Direct travels as p2p and Group as group.
 */
package io.brasarel.sdk.data.types

import com.google.gson.annotations.SerializedName

enum class ChatType(val raw: String) {
    @SerializedName("p2p")
    Direct("p2p"),

    @SerializedName("group")
    Group("group"),
}
