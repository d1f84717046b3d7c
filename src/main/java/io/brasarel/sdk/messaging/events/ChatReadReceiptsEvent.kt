package io.brasarel.sdk.messaging.events

import com.google.gson.annotations.SerializedName

/**
 * @property messageId Message that was read
 */
data class ChatReadReceiptsEvent(
    @SerializedName("timetoken")
    override val timetoken: Long,
    @SerializedName("chatId")
    val chatId: Long,
    @SerializedName("lastReadMessage")
    val messageId: Long
) : Event
