/*
 * Carries the required chatId navigation argument, writing it to a Bundle under the "chatId" key
 * and reading it back from one, so both methods must keep that key.
 */
package io.brasarel.app.ui.chat_details

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChatDetailsFragmentArgs(
    val chatId: Long
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("chatId", this.chatId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatDetailsFragmentArgs {
            bundle.setClassLoader(ChatDetailsFragmentArgs::class.java.classLoader)
            val _chatId : Long
            // Checked first because getLong gives 0 for a missing key, which looks the same as a
            // real id of 0.
            if (bundle.containsKey("chatId")) {
                _chatId = bundle.getLong("chatId")
            } else {
                throw IllegalArgumentException("Required argument \"chatId\" is missing and does not have an android:defaultValue")
            }
            return ChatDetailsFragmentArgs(_chatId)
        }
    }
}
