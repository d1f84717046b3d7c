/*
 * Gson fills this response from JSON: the chats list, a token, and the publish and subscribe keys.
 */
package io.brasarel.sdk.v2.data.api.chat.beans

import com.google.gson.annotations.SerializedName

data class ChatsResponse(
        @SerializedName("chats")
        val data: List<ChatBean>,
        @SerializedName("token")
        val token: String,
        @SerializedName("publishKey")
        val pub: String,
        @SerializedName("subscribeKey")
        val sub: String
)
