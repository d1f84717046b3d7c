/*
 * A sealed base for chat events that holds the chat id, timetoken and chat name shared by all
 * subtypes. Gson fills whichever concrete class the caller passes to json(); nothing here chooses
 * it.
 */
package io.brasarel.messaging.beans.chat

import com.google.gson.annotations.SerializedName

sealed class ChatEvent {

    @SerializedName("chatId")
    var chatId: Long = 0
        private set

    /**
     * This is filled from the timetoken key that the json() helpers add.
     */
    @SerializedName("timetoken")
    var timetoken: Long = 0
        private set

    @SerializedName("chatName")
    val chatName: String = ""
}
