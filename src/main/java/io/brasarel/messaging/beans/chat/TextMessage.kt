/*
 * A plain chat message with the author's id and name and the text, read from the author,
 * authorName and text keys.
 */
package io.brasarel.messaging.beans.chat

import com.google.gson.annotations.SerializedName

open class TextMessage: ChatEvent() {

    @SerializedName("author")
    var userId: Long = 0
        private set

    @SerializedName("authorName")
    val userName: String = ""

    @SerializedName("text")
    val text: String = ""
}
