package io.brasarel.sdk.messaging.db.pojo

import com.google.gson.annotations.SerializedName

/**
 * Filled from getLastMessagesId, whose select returns exactly messageId and chatId.
 */
class MessageID(
    @field:SerializedName("messageId") val messageId: Long,
    @field:SerializedName("chatId") val chatId: Long
)
