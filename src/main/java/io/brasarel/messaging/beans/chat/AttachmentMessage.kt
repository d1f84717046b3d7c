/*
 * A chat event that carries the author's id and name, the text, and the id of an attached item,
 * all filled by Gson from JSON.
 */
package io.brasarel.messaging.beans.chat

import com.google.gson.annotations.SerializedName

open class AttachmentMessage: ChatEvent() {

    class Attachment {

        @SerializedName("id")
        var id: Long = 0
            private set

    }

    @SerializedName("author")
    var userId: Long = 0
        private set

    @SerializedName("authorName")
    val userName: String = ""

    @SerializedName("text")
    val text: String = ""

    /**
     * Stays an empty Attachment with id 0 when the data key is absent.
     */
    @SerializedName("data")
    val attachment: Attachment = Attachment()
}
