/*
 * Describes chat setting and pinning changes made by a user. Each subtype adds the value that
 * changed, and the base adds the acting user's id and name from the actionAuthor and
 * actionAuthorName keys, on top of the ChatEvent fields. The caller picks the subtype when it
 * deserializes.
 */
package io.brasarel.messaging.beans.chat

import com.google.gson.annotations.SerializedName
import io.brasarel.messaging.beans.enums.AccessType
import io.brasarel.messaging.beans.enums.PostType

sealed class InfoChatEvent: ChatEvent() {

    class ChangePayload: InfoChatEvent() {

        @SerializedName("payload")
        val payload: String = ""
    }

    class ChangeName: InfoChatEvent() {

        @SerializedName("name")
        val name: String = ""

    }

    class ChangeAccessType: InfoChatEvent() {

        @SerializedName("accessType")
        val accessType: AccessType = AccessType.Private
    }

    /**
     * Pin and unpin events for stories have the same id and title shape, so only the class tells
     * them apart.
     */
    class PinStory: InfoChatEvent() {

        @SerializedName("id")
        var id: Long = 0
            private set

        @SerializedName("title")
        val title: String = ""
    }

    class UnPinStory: InfoChatEvent() {

        @SerializedName("id")
        var id: Long = 0
            private set

        @SerializedName("title")
        val title: String = ""
    }

    /**
     * Same as the story variants plus a post type, which stays null when the type key is missing.
     */
    class PinPost: InfoChatEvent() {

        @SerializedName("id")
        var id: Long = 0
            private set

        @SerializedName("type")
        var type: PostType? = null
            private set

        @SerializedName("title")
        val title: String = ""
    }

    class UnPinPost: InfoChatEvent() {

        @SerializedName("id")
        var id: Long = 0
            private set

        @SerializedName("type")
        var type: PostType? = null
            private set

        @SerializedName("title")
        val title: String = ""
    }

    @SerializedName("actionAuthor")
    var userId: Long = 0
        private set

    @SerializedName("actionAuthorName")
    val userName: String = ""

}
