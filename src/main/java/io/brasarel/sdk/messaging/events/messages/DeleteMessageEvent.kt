/*
 * Gson-mapped notice that a message was deleted, naming the message, the user and the chat by id.
 */
package io.brasarel.sdk.messaging.events.messages

import com.google.gson.annotations.SerializedName

class DeleteMessageEvent(
    @SerializedName("timetoken") override val timetoken: Long,
    @SerializedName("messageId") val messageId: Long,
    @SerializedName("userId") val userId: Long,
    @SerializedName("chatId") val chatId: Long,
) : MessageChangeEvent
