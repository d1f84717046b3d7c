/*
 * Carries the chat id that the chat members screen needs as navigation arguments, and converts it
 * to and from a Bundle under the key "chatId". The companion's fromBundle is the reverse of
 * toBundle.
 */
package io.brasarel.app.ui.chat_members

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChatMembersFragmentArgs(
    val chatId: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("chatId", this.chatId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatMembersFragmentArgs {
            // Sets the class loader on the bundle before any of its values are read.
            bundle.classLoader = ChatMembersFragmentArgs::class.java.classLoader
            val __chatId : Long
            // The argument has no default, so a bundle without "chatId" throws an
            // IllegalArgumentException instead of producing an id.
            if (bundle.containsKey("chatId")) {
                __chatId = bundle.getLong("chatId")
            } else {
                throw IllegalArgumentException("Required argument \"chatId\" is missing and does not have an android:defaultValue")
            }
            return ChatMembersFragmentArgs(__chatId)
        }
    }
}
