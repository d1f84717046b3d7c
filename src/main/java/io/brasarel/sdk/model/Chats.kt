/*
 * Groups the chat enums that Gson reads from JSON, and derives one display category from a chat's
 * kind and access setting through Type.from.
 */
package io.brasarel.sdk.model

import com.google.gson.annotations.SerializedName

class Chats {

    enum class ChatType {

        @SerializedName("p2p")
        Direct,

        @SerializedName("group")
        Group
    }

    enum class AccessType {

        @SerializedName("private")
        Private,

        @SerializedName("publicWrite")
        PublicRead,

        @SerializedName("publicRead")
        PublicWrite
    }

    /**
     * Each access level carries read, write and admin flags: Banned grants nothing, and Admin, the
     * only level with admin, also has read and write.
     */
    enum class Access(val read: Boolean, val write: Boolean, val admin: Boolean) {

        @SerializedName("")
        None(false, false, false),

        @SerializedName("banned")
        Banned(false, false, false),

        @SerializedName("r")
        Reader(true, false, false),

        @SerializedName("rw")
        Writer(true, true, false),

        @SerializedName("admin")
        Admin(true, true, true)
    }

    enum class Type {

        DirectChat,

        PrivateGroupChat,

        PublicGroupChat,

        PublicChannel;

        companion object {

            /**
             * Direct chats ignore the access setting. Group chats split by access; for example, a
             * Group with AccessType.PublicWrite yields PublicChannel.
             */
            fun from(t: ChatType, a: AccessType) = when(t) {
                ChatType.Direct -> DirectChat
                ChatType.Group -> when(a) {
                    AccessType.Private -> PrivateGroupChat
                    AccessType.PublicRead -> PublicGroupChat
                    AccessType.PublicWrite -> PublicChannel
                }
            }
        }
    }
}
