/*
 * Carries the list of chats together with a token and subscribe and publish keys, all from one
 * response.
 */
package io.brasarel.sdk.net.beans

import com.google.gson.annotations.SerializedName

class ChatListResponse(
    @SerializedName("chats") val chats: List<ChatBean>,
    @SerializedName("token") val token: String,
    @SerializedName("subscribeKey") val subscribeKey: String,
    @SerializedName("publishKey") val publishKey: String
)
