/*
 * Carries the chat screen's required chatId navigation argument, writing it into a Bundle under
 * the key "chatId" and reading it back.
 */
package io.brasarel.app.ui.chat

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChatFragmentArgs(val chatId: Long) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("chatId", chatId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatFragmentArgs {
            bundle.classLoader = ChatFragmentArgs::class.java.classLoader
            // A missing key throws here, because getLong on its own would return 0 without any
            // error.
            if (!bundle.containsKey("chatId")) {
                throw IllegalArgumentException("Required argument \"chatId\" is missing and does not have an android:defaultValue")
            }
            val chatId = bundle.getLong("chatId")

            return ChatFragmentArgs(chatId)
        }
    }
}
