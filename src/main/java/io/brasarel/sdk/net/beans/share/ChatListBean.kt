/*
 * Gson-mapped wrapper holding the "chats" array of ChatBean entries.
 */
package io.brasarel.sdk.net.beans.share

import com.google.gson.annotations.SerializedName

class ChatListBean(
    @SerializedName("chats")
    val chats: List<ChatBean>,
)
